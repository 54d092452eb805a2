// Stand-in for Google Mobile Ads' AdLoader builder (x3.j_2): d makes the loader builder.
package x3;

import android.content.Context;

import a5.eu;

public class j_2 {
    public j_2(n client, Context context, String adUnitId, eu adapterCreator) {
    }

    public g0_2 d(Context context, boolean unused) {
        return new g0_2();
    }
}
