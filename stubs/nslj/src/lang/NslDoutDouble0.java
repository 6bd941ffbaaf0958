// Stand-in for the simulation framework's output port of an NslDouble0 (see README).
package nslj.src.lang;

public class NslDoutDouble0 extends NslDouble0 {
  public NslDoutDouble0(String name, NslModule module) {
    super(name, module);
  }
}
