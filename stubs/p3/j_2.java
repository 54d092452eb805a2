// Stand-in for Google Mobile Ads' LoadAdError (p3.j_2).
package p3;

public class j_2 {
}
