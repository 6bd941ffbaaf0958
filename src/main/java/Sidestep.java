/*
 * Integrates five weighted input signals into a persistent level ps each step and limits it with a
 * sigmoid bounded by -1 and 1. When ps exceeds the threshold th, the incoming angle is passed to
 * out and ps is reset to zero; otherwise out is held at 0. makeInst must create the ports and
 * variables before initSys assigns the gains and clears ps.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslSigmoid;

public class Sidestep extends NslModule {

  // interconnections
  public NslDinDouble0 angle;
  public NslDoutDouble0 out;

  // input signals
  public NslDinDouble0 psso;
  public NslDinDouble0 psta;
  public NslDinDouble0 psba;
  public NslDinDouble0 psmhm;
  public NslDinDouble0 psx;
  public NslDouble0 ps;

  // random constants
  private NslDouble0 rsso;
  private NslDouble0 rsta;
  private NslDouble0 rsba;
  private NslDouble0 rsmhm;
  private NslDouble0 rsx;

  // threshold for ps
  private NslDouble0 th;

  //@init
  public void initSys() {
    // random constants
    rsso.set(0.5);
    // Only psta gets a full gain of 1.0; the other four inputs are weighted 0.5.
    rsta.set(1.0);
    rsba.set(0.5);
    rsmhm.set(0.5);
    rsx.set(0.5);
    ps.set(0);
  }

  //@run
  public void simRun() {
    // accumulate the weighted input signals onto ps
    ps.set(NslAdd.eval(ps.get(), NslElemMult.eval(rsso.get(), psso.get()))
           + NslElemMult.eval(rsta.get(), psta.get())
           + NslElemMult.eval(rsba.get(), psba.get())
           + NslElemMult.eval(rsmhm.get(), psmhm.get())
           + NslElemMult.eval(rsx.get(), psx.get())
           );

    // The sum above includes the previous ps, so the level keeps building across steps. For
    // example, a stored 0.2 with psta 1 and psso 1 gives 0.2 + 1.0 + 0.5 = 1.7 before this
    // limiting call.
    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
    
    if(NslGtr.eval(ps.get(), th.get())){
      // Resetting after firing makes the next crossing start from zero rather than firing again on
      // the stored level.
      ps.set(0);
      out.set(angle);
    } else
      out.set(0);
  }

  public void nslInitTempModule() {
  }
  public void nslInitTempRun() {
  }
  public void nslInitTempTrain() {
  }

  // constructor
  public Sidestep(String nslName, NslModule nslParent){
    super(nslName, nslParent);
    // makeInst must come before initSys, which calls set on the objects makeInst creates; in the
    // other order those fields would still be null.
    makeInst(nslName, nslParent);
    initSys();
  }

  public void makeInst(String nslName, NslModule nslParent){
    //
    angle = new NslDinDouble0("angle", this);
    out = new NslDoutDouble0("out", this);
    //
    psso = new NslDinDouble0("psso", this);
    psta = new NslDinDouble0("psta", this);
    psba = new NslDinDouble0("psba", this);
    psmhm = new NslDinDouble0("psmhm", this);
    psx = new NslDinDouble0("psx", this);
    ps = new NslDouble0("ps", this);
    //
    rsso = new NslDouble0("rsso", this);
    rsta = new NslDouble0("rsta", this);
    rsba = new NslDouble0("rsba", this);
    rsmhm = new NslDouble0("rsmhm", this);
    rsx = new NslDouble0("rsx", this);
    //
    th = new NslDouble0("th", this);
  }
}
