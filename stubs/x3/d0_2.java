// Stand-in for Google Mobile Ads' AdLoader delegate (x3.d0_2): fills every load with a blank native ad through
// the main looper.
package x3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import a5.dx;

public class d0_2 {
    private final n3_2 listener;
    private final dx loadedListener;

    public d0_2(n3_2 listener, dx loadedListener) {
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
