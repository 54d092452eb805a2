// Stand-in for Google Mobile Ads' client API (x3.n).
package x3;

public class n {
}
