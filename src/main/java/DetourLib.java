import java.util.Arrays;

import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;

// Functions shared by the detour modules
public class DetourLib {

  // Gaussian of width sigma around the centre of out
  public static void gauss1D(NslDouble1 out, NslDouble0 sigma) {
    int n = out.getSize1();
    // The centre is (n - 1) / 2: for n = 20 it is 9.5, so elements 9 and 10 share the peak exp(-1
    // / (8 s²)); values are not normalised.
    double c = (n - 1) / 2.0, s = sigma.get();
    for (int i = 0; i < n; i++)
      out.set(i, Math.exp(-(i - c) * (i - c) / (2 * s * s)));
  }

  // 1 where the field holds value, else 0
  public static double[][] filter(NslDinDouble2 field, int value) {
    // Exact equality on doubles; an empty field throws on f[0].
    double[][] f = field.get();
    double[][] out = new double[f.length][f[0].length];
    for (int i = 0; i < f.length; i++)
      for (int j = 0; j < f[i].length; j++)
        out[i][j] = (f[i][j] == value) ? 1 : 0;
    return out;
  }

  // 1 at every element equal to the largest, else 0
  public static double[] maxim(NslDinDouble1 v) {
    double[] d = v.get();
    // An empty vector throws NoSuchElementException; tied maxima all get 1.
    double max = Arrays.stream(d).max().getAsDouble();
    double[] out = new double[d.length];
    for (int i = 0; i < d.length; i++)
      out[i] = (d[i] == max) ? 1 : 0;
    return out;
  }
}
