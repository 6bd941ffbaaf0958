// Stand-in for the simulation framework's saturation (see README).
package nslj.src.math;

import nslj.src.lang.NslDouble0;

public class NslSigmoid {
  /** y1 at or below x1, y2 at or above x2, linear between. */
  public static double eval(NslDouble0 x, double x1, double x2, double y1, double y2) {
    double v = x.get();
    if (v <= x1)
      return y1;
    if (v >= x2)
      return y2;
    return y1 + (v - x1) * (y2 - y1) / (x2 - x1);
  }
}
