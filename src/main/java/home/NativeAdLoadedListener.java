/*
 * Runs when Home's native ad arrives: it stores the ad and puts it in the template only when
 * Constants.nativeHomeAds is "1". It then swaps the placeholder for the main layout.
 */
package home;

import android.view.View;

import com.belvenor.jobsinaustralia.HomeActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import utils.Constants;

/** Keeps the native ad for the exit dialog, shows it when home native ads are on, then the main layout. */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final HomeActivity activity;

    public NativeAdLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored even when the home template is off, so the exit dialog can still use the ad.
        activity.nativeAd = nativeAd;
        if (Constants.nativeHomeAds.equals("1")) activity.nativeAdTemplate.setNativeAd(nativeAd);
        activity.nativePlaceholder.setVisibility(View.GONE);
        activity.homeMainLayout.setVisibility(View.VISIBLE);
    }
}
