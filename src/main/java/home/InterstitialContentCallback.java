package home;

import com.belvenor.jobsinaustralia.HomeActivity;

import p3.FullScreenContentCallback;
import p3.j_2;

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
    public void onAdFailedToShowFullScreenContent(j_2 error) {
        activity.navigateToJobsScreen();
    }
}
