/*
 * Keeps SearchActivity.interstitialAd set to the latest loaded ad, and null after a failed load.
 * InterstitialDelayRunnable reads that field, so a failure makes the clicked job open with no ad.
 */
package callbacks;

import com.belvenor.jobsinaustralia.SearchActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final SearchActivity activity;

    public InterstitialLoadCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
