// Stand-in for the simulation framework's sum of the rows (see README).
package nslj.src.math;

import nslj.src.lang.NslDouble2;

public class NslSumRows {
  /** The rows added together: one sum per column. */
  public static double[] eval(NslDouble2 m) {
    double[] sums = new double[m.getSize2()];
    for (double[] row : m.get())
      for (int j = 0; j < sums.length; j++)
        sums[j] += row[j];
    return sums;
  }
}
