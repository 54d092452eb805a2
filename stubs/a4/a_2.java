// Stand-in for Google Mobile Ads' InterstitialAd (a4.a_2): every load is filled with a blank ad through the
// main looper; showing it reports it shown, then dismissed.
package a4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import p3.FullScreenContentCallback;
import p3.e_2;

public class a_2 {
    private FullScreenContentCallback callback;

    public static void b(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.d(new a_2());
            }
        });
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (shown == null) return;
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
