// Stand-in for AndroidX's RequestPermission contract (d.c_2).
package d;

public class c_2 {
}
