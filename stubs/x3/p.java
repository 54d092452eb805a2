// Stand-in for Google Mobile Ads' client holder (x3.p): p.f.b is the client.
package x3;

public class p {
    public static final p f = new p();
    public final n b = new n();
}
