// Stand-in for Google Mobile Ads' AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import x3.d0_2;

public class AdLoader {
    private final d0_2 delegate;

    public AdLoader(Context context, d0_2 delegate) {
        this.delegate = delegate;
    }

    public void loadAd(AdRequest request) {
        delegate.load();
    }
}
