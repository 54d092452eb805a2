// Stand-in for Google Mobile Ads' AdLoader delegate: fills every load with a blank native ad through the main
// looper.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public class AdLoaderDelegate {
    private final AdListenerWrapper listener;
    private final NativeAdLoadedListenerWrapper loadedListener;

    public AdLoaderDelegate(AdListenerWrapper listener, NativeAdLoadedListenerWrapper loadedListener) {
        this.listener = listener;
        this.loadedListener = loadedListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (loadedListener != null) loadedListener.listener.onNativeAdLoaded(new NativeAd());
                if (listener != null) listener.listener.onAdLoaded();
            }
        });
    }
}
