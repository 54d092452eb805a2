// Stand-in for Google Mobile Ads' AdLoader builder: create makes the loader builder.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(ClientApi client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public AdLoaderBuilderDelegate create(Context context, boolean unused) {
        return new AdLoaderBuilderDelegate();
    }
}
