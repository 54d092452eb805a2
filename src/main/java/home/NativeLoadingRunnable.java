/*
 * Makes Home's native ad placeholder visible; the native ad listeners hide it again.
 */
package home;

import android.view.View;

import com.belvenor.jobsinaustralia.HomeActivity;

/** Shows the loading placeholder while the native ad loads. */
public class NativeLoadingRunnable implements Runnable {
    private final HomeActivity activity;

    public NativeLoadingRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nativePlaceholder.setVisibility(View.VISIBLE);
    }
}
