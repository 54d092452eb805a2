/*
 * When the native ad fails, hides Home's loading placeholder and shows the main layout, so the
 * screen still appears with no ad.
 */
package home;

import android.view.View;

import com.belvenor.jobsinaustralia.HomeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Without a native ad, Home shows its main layout. */
public class NativeAdListener extends AdListener {
    private final HomeActivity activity;

    public NativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.nativePlaceholder.setVisibility(View.GONE);
        activity.homeMainLayout.setVisibility(View.VISIBLE);
    }
}
