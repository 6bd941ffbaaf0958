// Stand-in for the simulation framework's ramp (see README).
package nslj.src.math;

import nslj.src.lang.NslDouble2;

public class NslRamp {
  /** max(0, x) element by element. */
  public static double[][] eval(NslDouble2 m) {
    double[][] out = new double[m.getSize1()][m.getSize2()];
    for (int i = 0; i < out.length; i++)
      for (int j = 0; j < out[i].length; j++)
        out[i][j] = Math.max(0, m.get()[i][j]);
    return out;
  }
}
