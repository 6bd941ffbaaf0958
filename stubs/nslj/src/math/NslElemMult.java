// Stand-in for the simulation framework's element-wise product (see README).
package nslj.src.math;

public class NslElemMult {
  public static double eval(double a, double b) {
    return a * b;
  }

  /** Fills dest with a * b, or a new array when dest does not fit, and returns it. */
  public static double[] eval(double[] dest, double a, double[] b) {
    if (dest.length != b.length)
      dest = new double[b.length];
    for (int i = 0; i < b.length; i++)
      dest[i] = a * b[i];
    return dest;
  }
}
