// Stand-in for AndroidX's bundleOf: a Bundle holding one string.
package androidx.core.os;

import android.os.Bundle;

public class BundleKt {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
