// Stand-in for the simulation framework's convolution (see README).
package nslj.src.math;

public class NslConv {
  /** The convolution of signal with kernel centred on each element; zero outside the signal. */
  public static double[] eval(double[] kernel, double[] signal) {
    double[] out = new double[signal.length];
    for (int i = 0; i < signal.length; i++)
      for (int k = 0; k < kernel.length; k++) {
        int j = i + kernel.length / 2 - k;
        if (j >= 0 && j < signal.length)
          out[i] += kernel[k] * signal[j];
      }
    return out;
  }
}
