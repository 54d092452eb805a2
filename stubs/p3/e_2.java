// Stand-in for Google Mobile Ads' AdRequest (p3.e_2) and its builder (e_2.a_2).
package p3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
