// Stand-in for AndroidX's ActivityCompat (c0.b_2): requestPermissions.
package c0;

import android.app.Activity;

public class b_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
