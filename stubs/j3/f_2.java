// Stand-in for AndroidX's bundleOf (j3.f_2): a Bundle holding one string.
package j3;

import android.os.Bundle;

public class f_2 {
    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
