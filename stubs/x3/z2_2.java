// Stand-in for the builder of Google Mobile Ads' empty AdLoader delegate (x3.z2_2).
package x3;

public class z2_2 {
}
