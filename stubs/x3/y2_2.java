// Stand-in for Google Mobile Ads' empty AdLoader delegate (x3.y2_2): it has no listeners to tell.
package x3;

public class y2_2 extends d0_2 {
    public y2_2(z2_2 builder) {
        super(null, null);
    }
}
