/*
 * Hides the native ad container with GONE when the ad fails to load, so the search screen keeps no
 * empty space for it.
 */
package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchAdvancedActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Without a native ad, the search screen hides the ad's place. */
public class NativeAdListener extends AdListener {
    private final SearchAdvancedActivity activity;

    public NativeAdListener(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.nativeAdContainer.setVisibility(View.GONE);
    }
}
