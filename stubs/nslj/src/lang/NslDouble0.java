// Stand-in for the simulation framework's scalar variable (see README).
package nslj.src.lang;

public class NslDouble0 {

  double[] _data = new double[1];

  public NslDouble0(String name, NslModule module) {
    module.nslAdd(name, this);
  }

  public void set(double value) {
    _data[0] = value;
  }
  public void set(NslDouble0 value) {
    _data[0] = value.get();
  }
  public double get() {
    return _data[0];
  }
  public double getdouble() {
    return _data[0];
  }
}
