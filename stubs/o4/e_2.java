// Stand-in for Play services' GooglePlayServicesNotAvailableException (o4.e_2).
package o4;

public class e_2 extends Exception {
}
