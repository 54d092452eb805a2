// Stand-in for Play services' GooglePlayServicesRepairableException (o4.f_2).
package o4;

public class f_2 extends Exception {
}
