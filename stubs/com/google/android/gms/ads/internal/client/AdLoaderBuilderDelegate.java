// Stand-in for Google Mobile Ads' AdLoader builder delegate: takes the listeners, build makes the loader.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public class AdLoaderBuilderDelegate {
    private AdListenerWrapper listener;
    private NativeAdLoadedListenerWrapper loadedListener;

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void addNativeAdLoadedListener(NativeAdLoadedListenerWrapper loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public AdLoaderDelegate build() throws RemoteException {
        return new AdLoaderDelegate(listener, loadedListener);
    }
}
