// Stand-in for the simulation framework's input port of an NslDouble2 (see README).
package nslj.src.lang;

public class NslDinDouble2 extends NslDouble2 {
  public NslDinDouble2(String name, NslModule module, int rows, int cols) {
    super(name, module, rows, cols);
  }
}
