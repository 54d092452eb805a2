/*
 * Moves the splash screen on to its next screen: at once when no interstitial is held, or only
 * after the user dismisses the one it shows.
 */
package listeners;

import com.belvenor.jobsinaustralia.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Shows the splash's loaded interstitial and opens the next screen once it is dismissed; none loaded: at once. */
public class SplashInterstitialRunnable implements Runnable {
    private final SplashActivity activity;

    public SplashInterstitialRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd == null) {
            activity.openNextScreen();
            return;
        }
        // The callback is set before show so that the dismissal is caught; both paths end in
        // openNextScreen.
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.openNextScreen();
            }
        });
        activity.interstitialAd.show(activity);
    }
}
