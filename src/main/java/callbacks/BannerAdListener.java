package callbacks;

import android.view.View;

import com.belvenor.jobsinaustralia.SearchActivity;

import p3.AdListener;
import p3.j_2;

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
    public void onAdFailedToLoad(j_2 error) {
        activity.adLayout.setVisibility(View.GONE);
    }
}
