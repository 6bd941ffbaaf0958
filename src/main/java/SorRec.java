/*
 * Detects whether anything is in view. Each step it filters visualField into th10, sets ps to 0.9
 * when the filtered values sum to at least 1 and to 0 otherwise, then limits ps with a sigmoid
 * bounded by -1 and 1. A ramped copy of th10 is published on th10f only while ps exceeds th.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;
import nslj.src.math.NslGtr;
import nslj.src.math.NslRamp;
import nslj.src.math.NslSigmoid;
import nslj.src.math.NslSum;

/****************************  RECOGNITION CLASSES  ********************/
public class SorRec extends NslModule{

	//Interconnections

	public NslDinDouble2 visualField;

	public NslDoutDouble2 th10f;
	public NslDinDouble0 depthY;
	public NslDinDouble0 depthX;
	public NslDoutDouble0 ps;

	// Internal Variables 
	private NslDouble2 th10;


	private NslDouble0 edge;

	private NslDouble0 th; // th threshold for ps 

	/******************* SYSTEM PARAMETERS **************************/
	//@init
	public void  initSys(){
		ps.set(0); 
	}

	//@run
	public void  simRun(){
		// filtered visual field
		th10.set( DetourLib.filter(visualField, 1));
		// raise ps when something is in the field
		if ( NslSum.eval(th10) >= 1.0)
			ps.set( .9);
		else
			ps.set(0);

		// ps is not carried over: each step starts again from 0.9 or 0, so a single step whose sum
		// falls below 1 closes the gate.
		ps.set(NslSigmoid.eval(ps, -1.0, 1.0, -1.0, 1.0));

		if ( NslGtr.eval(ps.get(), th.get())  ){

			// The ramp clips negative filtered values to zero before they are published.
			th10f.set(NslRamp.eval(th10));

		}else{
			// Below threshold th10f is zeroed, so readers see an empty field rather than the last
			// one published.
			th10f.set(0);
		} 

	}

	public void nslInitTempModule() {
	}
	public void nslInitTempRun() {
	}
	public void nslInitTempTrain() {
	}

	int recsize;
	int tx, ty;

	// constructor
	public SorRec(String nslName, NslModule nslParent, int recsize, int tx, int ty){
		super(nslName, nslParent);
		this.recsize = recsize;
		this.tx = tx; this.ty = ty; 
		makeInst(nslName, nslParent,recsize, tx, ty);
		// makeInst has to run first because initSys writes to ps.
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent, int recsize, int tx, int ty){
		visualField = new NslDinDouble2("visualField", this, recsize, recsize);

		th10f = new NslDoutDouble2("th10f", this, tx, ty);
		depthY = new NslDinDouble0("depthY", this);
		depthX = new NslDinDouble0("depthX", this);
		ps = new NslDoutDouble0("ps", this);

		th10 = new NslDouble2("th10", this, tx, ty);


		edge = new NslDouble0("edge", this);

		th = new NslDouble0("th", this);
	}

}
