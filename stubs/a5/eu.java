// Stand-in for Google Mobile Ads' adapter creator (a5.eu).
package a5;

public class eu {
}
