/*
 * Stores the loaded native ad on SearchAdvancedActivity, sets the container's visibility and gives
 * the ad to the activity's native ad view.
 */
package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchAdvancedActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps the native ad and shows it in the search screen's template. */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final SearchAdvancedActivity activity;

    public NativeAdLoadedListener(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        activity.nativeAdContainer.setVisibility(View.GONE);
        activity.nativeAdView.setNativeAd(nativeAd);
    }
}
