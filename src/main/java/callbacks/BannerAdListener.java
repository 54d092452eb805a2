/*
 * Shows SearchActivity's adLayout when a banner loads and hides it with GONE on a failure, so the
 * empty slot takes no space.
 */
package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The ad area shows with a loaded banner and hides without one. */
public class BannerAdListener extends AdListener {
    private final SearchActivity activity;

    public BannerAdListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.adLayout.setVisibility(View.GONE);
    }
}
