// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (a5.dx).
package a5;

public class dx {
    public final e4.b_2.c_2 listener;

    public dx(e4.b_2.c_2 listener) {
        this.listener = listener;
    }
}
