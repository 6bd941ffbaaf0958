// Stand-in for the simulation framework's input port of an NslDouble0 (see README).
package nslj.src.lang;

public class NslDinDouble0 extends NslDouble0 {
  public NslDinDouble0(String name, NslModule module) {
    super(name, module);
  }
}
