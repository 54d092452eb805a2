/*
 * Sends HomeActivity to the jobs screen both when the interstitial is dismissed and when it fails
 * to show, so the user gets there either way.
 */
package home;

import com.belvenor.jobsinaustralia.HomeActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The jobs screen opens once the interstitial is dismissed or fails to show. */
public class InterstitialContentCallback extends FullScreenContentCallback {
    private final HomeActivity activity;

    public InterstitialContentCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.navigateToJobsScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        activity.navigateToJobsScreen();
    }
}
