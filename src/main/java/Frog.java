/*
 * Wires the frog's processing chain. The visual field passes the world's view to the recognition
 * stage, and the avoidance stage turns that stage's output into a 20-wide gap signal. A
 * winner-take-all layer marks the signal's winners, and the transform turns them into an angle.
 * Sidestep combines that angle with signals from recognition, the transform and touch into the
 * turn it outputs.
 */
import cannes.NSLWorld.WorldFrame;

import nslj.src.lang.NslModule;

// The frog: sees the world, recognises obstacles, picks the free side and sidesteps
public class Frog extends NslModule{

  public VisualField visualField;
  public SorRec sorRec;
  public SorAvoid sorAvoid;
  public Tactile tactile;
  public WTA wta;
  public Xform xform;
  public Sidestep sidestep;

  public void nslInitTempModule() {
  }
  public void nslInitTempRun() {
  }
  public void nslInitTempTrain() {
  }

  // constructor
  public Frog(String nslName, NslModule nslParent){
    super(nslName, nslParent);
    makeInst(nslName, nslParent);
    initSys();
  }

  public void makeInst(String nslName, NslModule nslParent){
    // Every stage after the visual field works on 20 elements, so these sizes must agree with each
    // other.
    int n = WorldFrame.VIEW_SIZE;
    visualField = new VisualField("visualField", this, n, n, 20);
    sorRec = new SorRec("sorRec", this, 20, 20, 20);
    sorAvoid = new SorAvoid("sorAvoid", this, 20, 20, 20, 3);
    tactile = new Tactile("tactile", this);
    wta = new WTA("wta", this, 20);
    xform = new Xform("xform", this, 20);
    sidestep = new Sidestep("sidestep", this);
  }

  public void makeConn(){
    nslConnect(visualField.visualField, sorRec.visualField);
    nslConnect(sorRec.th10f, sorAvoid.th10f);
    nslConnect(sorRec.ps, sorAvoid.psso);
    nslConnect(sorRec.ps, sidestep.psso);
    nslConnect(sorAvoid.gapsf, wta.mhm);
    nslConnect(sorAvoid.ps, xform.psoa);
    nslConnect(wta.wta_mhm, xform.wta_mhm);
    nslConnect(xform.angle, sidestep.angle);
    nslConnect(xform.ps, sidestep.psx);
    nslConnect(tactile.ps, sidestep.psta);
  }
}
