// Stand-in for the simulation framework's sum (see README).
package nslj.src.math;

public class NslAdd {
  public static double eval(double a, double b) {
    return a + b;
  }
}
