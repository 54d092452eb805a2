package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchAdvancedActivity;

import p3.AdListener;
import p3.j_2;

/** Without a native ad, the search screen hides the ad's place. */
public class NativeAdListener extends AdListener {
    private final SearchAdvancedActivity activity;

    public NativeAdListener(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(j_2 error) {
        activity.nativeAdContainer.setVisibility(View.GONE);
    }
}
