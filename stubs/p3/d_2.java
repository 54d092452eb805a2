// Stand-in for Google Mobile Ads' AdLoader (p3.d_2).
package p3;

import android.content.Context;

import x3.d0_2;

public class d_2 {
    private final d0_2 delegate;

    public d_2(Context context, d0_2 delegate) {
        this.delegate = delegate;
    }

    public void a(e_2 request) {
        delegate.load();
    }
}
