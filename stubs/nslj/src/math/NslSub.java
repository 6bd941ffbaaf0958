// Stand-in for the simulation framework's difference (see README).
package nslj.src.math;

import nslj.src.lang.NslDouble0;

public class NslSub {
  public static double eval(double a, NslDouble0 b) {
    return a - b.get();
  }
}
