// Stand-in for Google Mobile Ads' AdSize (p3.f_2): an adaptive banner of the given width in dp.
package p3;

import android.content.Context;

public class f_2 {
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
