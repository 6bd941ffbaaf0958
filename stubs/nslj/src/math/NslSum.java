// Stand-in for the simulation framework's sum of all elements (see README).
package nslj.src.math;

import nslj.src.lang.NslDouble2;

public class NslSum {
  public static double eval(NslDouble2 m) {
    double sum = 0;
    for (double[] row : m.get())
      for (double v : row)
        sum += v;
    return sum;
  }
}
