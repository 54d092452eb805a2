// Stand-in for AndroidX's ContextCompat (d0.a_2): checkSelfPermission.
package d0;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
