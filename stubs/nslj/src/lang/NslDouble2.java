// Stand-in for the simulation framework's matrix variable (see README).
package nslj.src.lang;

import java.util.Arrays;

public class NslDouble2 {

  double[][] _data;
  char access;

  public NslDouble2(String name, NslModule module, int rows, int cols) {
    _data = new double[rows][cols];
    module.nslAdd(name, this);
  }

  public void set(double[][] values) {
    for (int i = 0; i < _data.length; i++)
      System.arraycopy(values[i], 0, _data[i], 0, _data[i].length);
  }
  public void set(double value) {
    for (double[] row : _data)
      Arrays.fill(row, value);
  }
  public double[][] get() {
    return _data;
  }
  public int getSize1() {
    return _data.length;
  }
  public int getSize2() {
    return _data[0].length;
  }
  /** The rows r0..r1 and columns c0..c1, corners included. */
  public double[][] getSector(int r0, int c0, int r1, int c1) {
    double[][] sector = new double[r1 - r0 + 1][];
    for (int i = 0; i < sector.length; i++)
      sector[i] = Arrays.copyOfRange(_data[r0 + i], c0, c1 + 1);
    return sector;
  }
  public void nslSetAccess(char mode) {
    access = mode;
  }
}
