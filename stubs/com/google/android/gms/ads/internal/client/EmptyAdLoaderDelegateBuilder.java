// Stand-in for the builder of Google Mobile Ads' empty AdLoader delegate.
package com.google.android.gms.ads.internal.client;

public class EmptyAdLoaderDelegateBuilder {
}
