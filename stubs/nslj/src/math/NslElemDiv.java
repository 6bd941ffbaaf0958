// Stand-in for the simulation framework's element-wise quotient (see README).
package nslj.src.math;

public class NslElemDiv {
  /** Fills dest with a / b, or a new array when dest does not fit, and returns it. */
  public static double[] eval(double[] dest, double[] a, double b) {
    if (dest.length != a.length)
      dest = new double[a.length];
    for (int i = 0; i < a.length; i++)
      dest[i] = a[i] / b;
    return dest;
  }
}
