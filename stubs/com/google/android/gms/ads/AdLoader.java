// Stand-in for Google Mobile Ads' AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader {
    private final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The request is ignored here, while the real loader sends it with the ad call.
     */
    public void loadAd(AdRequest request) {
        delegate.load();
    }
}
