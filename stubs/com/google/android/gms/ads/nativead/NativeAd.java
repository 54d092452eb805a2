// Stand-in for Google Mobile Ads' NativeAd: a blank ad; OnNativeAdLoadedListener hears of a loaded one.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
