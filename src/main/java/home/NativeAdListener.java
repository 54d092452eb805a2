package home;

import android.view.View;

import com.belvenor.jobsinaustralia.HomeActivity;

import p3.AdListener;
import p3.j_2;

/** Without a native ad, Home shows its main layout. */
public class NativeAdListener extends AdListener {
    private final HomeActivity activity;

    public NativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(j_2 error) {
        activity.nativePlaceholder.setVisibility(View.GONE);
        activity.homeMainLayout.setVisibility(View.VISIBLE);
    }
}
