// Stand-in for the simulation framework's module (see README): a named node of the module tree,
// holding its variables by name, joining outputs to inputs and running the tree step by step.
package nslj.src.lang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NslModule {

  final String name;
  private final NslModule parent;
  private final List<NslModule> children = new ArrayList<>();
  private final Map<String, Object> variables = new HashMap<>();
  private boolean started;

  public NslModule(String name, NslModule parent) {
    this.name = name;
    this.parent = parent;
    if (parent != null)
      parent.children.add(this);
  }

  void nslAdd(String name, Object variable) {
    variables.put(name, variable);
  }

  public void initSys() {
  }
  public void makeConn() {
  }
  public void initModule() {
  }
  public void initRun() {
  }
  public void simRun() {
  }
  void nslRepaint() {
  }
  public abstract void nslInitTempModule();
  public abstract void nslInitTempRun();
  public abstract void nslInitTempTrain();

  // the input reads the output's current values from now on
  public void nslConnect(NslDouble0 out, NslDouble0 in) {
    in._data = out._data;
  }
  public void nslConnect(NslDouble1 out, NslDouble1 in) {
    in._data = out._data;
  }
  public void nslConnect(NslDouble2 out, NslDouble2 in) {
    in._data = out._data;
  }

  /** The variable at "top.child...name", by exact names from the top module, or null. */
  Object nslFind(String path) {
    NslModule m = this;
    while (m.parent != null)
      m = m.parent;
    String[] names = path.split("\\.");
    if (!names[0].equals(m.name))
      return null;
    for (int i = 1; i < names.length - 1 && m != null; i++) {
      String child = names[i];
      m = m.children.stream().filter(c -> c.name.equals(child)).findFirst().orElse(null);
    }
    return m == null ? null : m.variables.get(names[names.length - 1]);
  }

  /** Sets the scalar variable at path, as a model's parameter. */
  public void nslSet(String path, double value) {
    ((NslDouble0) nslFind(path)).set(value);
  }

  private void nslCollect(List<NslModule> all) {
    all.add(this);
    for (NslModule child : children)
      child.nslCollect(all);
  }

  /** Runs steps of this module's tree, parent before children, setting it up on the first call. */
  public void nslRun(int steps) {
    List<NslModule> all = new ArrayList<>();
    nslCollect(all);
    if (!started) {
      started = true;
      all.forEach(NslModule::nslInitTempModule);
      all.forEach(NslModule::makeConn);
      all.forEach(NslModule::initModule);
      all.forEach(NslModule::nslInitTempRun);
      all.forEach(NslModule::initRun);
    }
    for (int step = 0; step < steps; step++) {
      all.forEach(NslModule::simRun);
      all.forEach(NslModule::nslRepaint);
    }
  }
}
