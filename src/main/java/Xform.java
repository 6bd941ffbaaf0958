/*
 * Converts the winner-take-all layer into a signed angle and integrates two weighted inputs into
 * ps. simRun finds the averaged index of the first run of maximal entries with avg_max and offsets
 * it by half the layer size. It then adds rspa*pspa and rsoa*psoa to the previous ps and limits
 * the sum with a sigmoid bounded by -1 and 1.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslSigmoid;

public class Xform extends NslModule{
	//Interconnections
	public NslDinDouble1 wta_mhm;
    public NslDoutDouble0 angle;
	public NslDoutDouble0 ps;

	//intermediate variables
	private NslDouble1 angle_position;

	//input signals and random constants
	public NslDinDouble0 pspa;
	public NslDinDouble0 psoa;
	private NslDouble0 rspa;
	private NslDouble0 rsoa;
	//-------------System Equations------------------------------
    
	public void initSys(){
		//random constants
		rspa.set(1.0);
		rsoa.set(1.0);

        ps.set(0);
	}
    
	//@run
	public void simRun(){
		int i = avg_max(wta_mhm._data);

		angle.set(0);
		
		// angle relative to the centre of the layer
		if(i != 0){
			// Example: with 10 entries, index 7 gives angle 2 and index 2 gives -3. Index 0 leaves
			// angle at 0 rather than -5.
			angle.set(i-wta_mhm.getSize1()/2);
		}

		// ps feeds back into itself, so the weighted inputs accumulate across steps.
		ps.set(NslAdd.eval(ps.get(), NslElemMult.eval(rspa.get(), pspa.get()))
				+ NslElemMult.eval(rsoa.get(), psoa.get())
		          );

		ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));
		
    } // run
    
	/**
	 * Scans once, tracking the largest value c, the last index im of the current run, the run
	 * count cnt and the index sum tot. A larger value restarts the run. A value within 0.000001 of
	 * c extends it only when it directly follows im, so a later, separate run of the same maximum
	 * is ignored. Integer division rounds the mean down. Example: [0, 2, 2, 1] restarts at index
	 * 1, extends at 2 and returns 3/2 = 1, while [2, 0, 2] returns 0. v must be non-empty, since
	 * v[0] is read first.
	 */
	int avg_max(double[] v)  // returns the average index of the run of maximal elements in v
	{	
		// this average adds the indexes of maxim coincidence and divides
		double c=v[0];
		int cnt=1,im=0;
		int tot=0;
		double small=.000001;
		int imin, imax;
    
		imin= 0;
		imax= v.length; // SIZE

		for(int i=imin;i<imax;i++){
			if (v[i]>c){
				cnt=1;
				c=v[i];
				im=i;
				tot=im; }
			else if (v[i]>=c-small && v[i]<=c+small ) 
				if (i==im+1){
					cnt+=1;
					im=i;
					tot+=i;
				}
		}
       
		im=tot/cnt;
		return im;
	}


	public void nslInitTempModule() {
	}
	public void nslInitTempRun() {
	}
	public void nslInitTempTrain() {
	}


    
    int tectsize;
    // constructor
    public Xform(String nslName, NslModule nslParent, int tectsize){
        super(nslName, nslParent);
	this.tectsize = tectsize;
        makeInst(nslName, nslParent, tectsize);
	// makeInst has to create the gains and ps before initSys sets them.
	initSys();
        
    }

    public void makeInst(String nslName, NslModule nslParent, int tectsize){

        wta_mhm = new NslDinDouble1("wta_mhm", this, tectsize);
        angle = new NslDoutDouble0("angle", this);

        ps = new NslDoutDouble0("ps", this);
        pspa = new NslDinDouble0("pspa", this);
        psoa = new NslDinDouble0("psoa", this);


        angle_position = new NslDouble1("angle_position", this, tectsize);
   
        rspa = new NslDouble0("rspa", this);
        rsoa = new NslDouble0("rsoa", this);
	
    }
    
    
}
