// Stand-in for Google Mobile Ads' AdListener.
package p3;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(j_2 error) {
    }
}
