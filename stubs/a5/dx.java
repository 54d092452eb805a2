// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (a5.dx).
package a5;

import com.google.android.gms.ads.nativead.NativeAd;

public class dx {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public dx(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
