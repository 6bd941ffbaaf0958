/*
 * Turns a filtered tectal image into a normalized map of gaps, gated by the psso signal. initRun
 * builds a negated, weighted Gaussian kernel once per run. Each simRun sums th10f across its rows,
 * convolves that profile with the kernel into gaps, and scales gaps by its largest negated value
 * into gapsf only while the sigmoid-limited ps exceeds th. The scratch arrays are cleared by the
 * nslInitTemp hooks: tmp101 per module, tmp102 and tmp103 per run.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslConv;
import nslj.src.math.NslElemDiv;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslGtr;
import nslj.src.math.NslMaxValue;
import nslj.src.math.NslSigmoid;
import nslj.src.math.NslSub;
import nslj.src.math.NslSumRows;

public class SorAvoid extends NslModule{

  //Interconnections
  public NslDinDouble2 th10f;
  public NslDoutDouble1 gapsf;
  public NslDinDouble0 psso; 
  public NslDoutDouble0 ps;


  // Internal Variables 
  private NslDouble1 th10Hor; 

  private NslDouble1 tm_irf;  // convolution responses
  private NslDouble1 tm_rf;  // convolution responses
  private NslDouble0 tm_irf_sig;  // convolution response params
  private NslDouble0 tm_irf_wgt;  // convolution response params

  private NslDouble1 gaps; 



  private NslDouble0 rsso; // random constant
  private NslDouble0 th;

  /******************* SYSTEM PARAMETERS **************************/
  //@init
  public void  initSys(){

	  // self constants
	  rsso.set(1.0);
	  ps.set( 0);
  }

  //@initrun
  public void initRun(){

    // receptive field for computing gap convolution, negated and weighted
    DetourLib.gauss1D(tm_irf, tm_irf_sig); 
    // tm_rf becomes tm_irf scaled by -tm_irf_wgt, so a positive weight yields a non-positive
    // kernel. tmp101 is handed to eval as its buffer and replaced by the array eval returns.
    tm_rf.set(tmp101 = NslElemMult.eval(tmp101, NslSub.eval(0.0,tm_irf_wgt), tm_irf.get()));
  } 

  //@run
  public void  simRun(){

    // A new tectsize array each step; it only holds the sign-flipped copy used to find the scale.
    NslDouble1 tgaps = new NslDouble1(tectsize);
    // th10Hor = sum(th10f,1);       
    th10Hor.set(NslSumRows.eval(th10f));

    gaps.set(NslConv.eval(tm_rf.get(), th10Hor.get()));
    // copy the neighbouring values onto both edges
    gaps.set(0,gaps.get(1));
    // gaps needs at least two entries, since each edge copy reads its inner neighbour.
    int gsize = gaps.getSize1();
    gaps.set(gsize-1, gaps.get(gsize-2));


    // ps is rebuilt from psso alone each step, with no carry-over from the previous level.
    ps.set(NslElemMult.eval(rsso.get(), psso.get())); 


    ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));

    if ( NslGtr.eval(ps.get(), th.get())  ){

	    // Example: gaps [-2, -4, -1] gives tgaps [2, 4, 1] and mx 4, so gapsf becomes [-0.5, -1,
	    // -0.25], with the strongest gap at magnitude 1.
	    tgaps.set(tmp102 = NslElemMult.eval(tmp102, -1.0, gaps.get())); // sign flipped for the maximum
        double mx = NslMaxValue.eval(tgaps);
        // With mx equal to 0 the division is skipped and gapsf keeps the previous step's value.
        if (mx != 0)
            gapsf.set(tmp103 = NslElemDiv.eval(tmp103, gaps.get(), mx));
    }else{
        // Below threshold the whole gap map is zeroed.
        gapsf.set(0);
    } 
  }


  ///***********************    TEMPORARY VARIABLE INITIALIZERS *******************///
  public void nslInitTempModule() {
	    tmp101 = new double[1];
	    tmp102 = new double[1];
	    tmp103 = new double[1];
    for(int i = 0; i < tmp101.length; i++)
     tmp101[i] = 0.0;
  }
  public void nslInitTempRun() {
    for(int i = 0; i < tmp102.length; i++)
      tmp102[i] = 0.0;
    for(int i = 0; i < tmp103.length; i++)
      tmp103[i] = 0.0;
  }
  public void nslInitTempTrain() {
  }

  private double[] tmp101 = new double[1];
  private double[] tmp102 = new double[1];
  private double[] tmp103 = new double[1];
    
    
  int tectsize;
  int tx, ty;
  int rrf;


  // constructor
  public SorAvoid(String nslName, NslModule nslParent, int tectsize, int tx, int ty, int rrf){
    super(nslName, nslParent);
    this.tectsize = tectsize;
    this.tx = tx; this.ty = ty; 
    this.rrf = rrf;
    // The dimensions are stored before makeInst so that simRun can size tgaps from tectsize.
    makeInst(nslName, nslParent,tectsize, tx, ty, rrf);
    initSys();
  }

  public void makeInst(String nslName, NslModule nslParent, int tectsize, int tx, int ty, int rrf){
	  th10f = new NslDinDouble2("th10f", this, tx, ty);
	  gapsf = new NslDoutDouble1("gapsf", this, tectsize);
	  psso = new NslDinDouble0("psso", this);
	  ps = new NslDoutDouble0("ps", this);

	  th10Hor = new NslDouble1("th10Hor", this, tx);
	  // Both kernel arrays hold 2*rrf taps.
	  tm_irf = new NslDouble1("tm_irf", this, 2*rrf);
	  tm_rf = new NslDouble1("tm_rf", this, 2*rrf);
	  tm_irf_sig = new NslDouble0("tm_irf_sig", this);
	  tm_irf_wgt = new NslDouble0("tm_irf_wgt", this);
	  gaps = new NslDouble1("gaps", this, tectsize);

	  rsso = new NslDouble0("rsso", this);
	  th = new NslDouble0("th", this);
  }

}
