// Stand-in for Google Mobile Ads' NativeAd (e4.b_2): a blank ad; c_2 hears of a loaded one.
package e4;

public class b_2 {
    public void a() {
    }

    public interface c_2 {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
