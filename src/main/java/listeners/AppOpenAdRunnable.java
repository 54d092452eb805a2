/*
 * Loads a full-screen interstitial on the splash screen and shows it as soon as it loads.
 * SplashActivity opens the next screen when the ad is dismissed, or at once if loading fails.
 * Either way the splash moves on.
 */
package listeners;

import com.belvenor.jobsinaustralia.R;
import com.belvenor.jobsinaustralia.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Loads and shows a full-screen ad, then opens the next screen. */
public class AppOpenAdRunnable implements Runnable {
    private final SplashActivity activity;

    public AppOpenAdRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the ad unit in the admob_interstitial_id string resource.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load goes straight to the next screen, so the splash doesn't wait on an
                // ad.
                activity.openNextScreen();
            }

            public void onAdLoaded(InterstitialAd ad) {
                // The callback is attached before show so the dismissal is caught.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        activity.openNextScreen();
                    }
                });
                ad.show(activity);
            }
        });
    }
}
