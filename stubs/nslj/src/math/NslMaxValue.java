// Stand-in for the simulation framework's largest element (see README).
package nslj.src.math;

import java.util.Arrays;
import nslj.src.lang.NslDouble1;

public class NslMaxValue {
  public static double eval(NslDouble1 v) {
    return Arrays.stream(v.get()).max().getAsDouble();
  }
}
