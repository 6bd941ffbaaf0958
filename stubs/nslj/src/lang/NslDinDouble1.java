// Stand-in for the simulation framework's input port of an NslDouble1 (see README).
package nslj.src.lang;

public class NslDinDouble1 extends NslDouble1 {
  public NslDinDouble1(String name, NslModule module, int size) {
    super(name, module, size);
  }
}
