// Stand-in for the simulation framework's output port of an NslDouble1 (see README).
package nslj.src.lang;

public class NslDoutDouble1 extends NslDouble1 {
  public NslDoutDouble1(String name, NslModule module, int size) {
    super(name, module, size);
  }
}
