/*
 * Moves the splash screen on to the next screen when run.
 */
package listeners;

import com.belvenor.jobsinaustralia.SplashActivity;

public class NextScreenRunnable implements Runnable {
    private final SplashActivity activity;

    public NextScreenRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
