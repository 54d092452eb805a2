// Stand-in for Google Mobile Ads' AdListener wrapper (x3.n3_2).
package x3;

import com.google.android.gms.ads.AdListener;

public class n3_2 {
    public final AdListener listener;

    public n3_2(AdListener listener) {
        this.listener = listener;
    }
}
