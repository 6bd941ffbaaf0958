// Stand-in for the simulation framework's vector variable (see README).
package nslj.src.lang;

import java.util.Arrays;

public class NslDouble1 {

  public double[] _data;
  char access;

  public NslDouble1(String name, NslModule module, int size) {
    this(size);
    module.nslAdd(name, this);
  }
  public NslDouble1(int size) {
    _data = new double[size];
  }

  public void set(double[] values) {
    System.arraycopy(values, 0, _data, 0, _data.length);
  }
  public void set(double value) {
    Arrays.fill(_data, value);
  }
  public void set(int i, double value) {
    _data[i] = value;
  }
  public double[] get() {
    return _data;
  }
  public double get(int i) {
    return _data[i];
  }
  public int getSize1() {
    return _data.length;
  }
  public void nslSetAccess(char mode) {
    access = mode;
  }
}
