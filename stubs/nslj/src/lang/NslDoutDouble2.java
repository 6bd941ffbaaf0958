// Stand-in for the simulation framework's output port of an NslDouble2 (see README).
package nslj.src.lang;

public class NslDoutDouble2 extends NslDouble2 {
  public NslDoutDouble2(String name, NslModule module, int rows, int cols) {
    super(name, module, rows, cols);
  }
}
