// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (a4.b_2): c is the failure, d the loaded ad.
package a4;

import p3.j_2;

public abstract class b_2 {
    public abstract void c(j_2 error);

    public abstract void d(Object ad);
}
