// Stand-in for Google Mobile Ads' AdSize (p3.f_2): the banner stand-in has one size, so nothing is kept.
package p3;

import android.content.Context;

public class f_2 {
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
