// Stand-in for Google Mobile Ads' empty AdLoader delegate: it has no listeners to tell.
package com.google.android.gms.ads.internal.client;

public class EmptyAdLoaderDelegate extends AdLoaderDelegate {
    public EmptyAdLoaderDelegate(EmptyAdLoaderDelegateBuilder builder) {
        super(null, null);
    }
}
