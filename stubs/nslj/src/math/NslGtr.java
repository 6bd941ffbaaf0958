// Stand-in for the simulation framework's greater-than test (see README).
package nslj.src.math;

public class NslGtr {
  public static boolean eval(double a, double b) {
    return a > b;
  }
}
