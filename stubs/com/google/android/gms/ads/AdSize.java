// Stand-in for Google Mobile Ads' AdSize: the banner stand-in has one size, so nothing is kept.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * The width is ignored, while the real call works out the banner's height from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
