// Stand-in for Google Mobile Ads' logger (a5.l30).
package a5;

import android.util.Log;

public class l30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
