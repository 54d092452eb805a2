package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchAdvancedActivity;

/** Keeps the native ad and shows it in the search screen's template. */
public class NativeAdLoadedListener implements e4.b_2.c_2 {
    private final SearchAdvancedActivity activity;

    public NativeAdLoadedListener(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(e4.b_2 nativeAd) {
        activity.nativeAd = nativeAd;
        activity.nativeAdContainer.setVisibility(View.GONE);
        activity.nativeAdView.setNativeAd(nativeAd);
    }
}
