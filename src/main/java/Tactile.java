/*
 * Maps a contact signal onto ps with no memory between steps. ps is 1 while bump equals exactly
 * 1.0, and 0 for every other value, including values close to 1.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslModule;

public class Tactile extends NslModule{

	//Interconnections

	public NslDinDouble0 depthY;
	public NslDinDouble0 depthX;
	public NslDoutDouble0 ps;

	private NslDouble0 th; // th threshold for ps 
  //distancia a la que se evita el obstaculo
	private NslDouble0 safe_distance;
	public NslDinDouble0 bump;
  
	/******************* SYSTEM PARAMETERS **************************/
	//@init
	public void  initSys(){

		// Starts at 0 so readers see no contact before the first simRun.
		ps.set(0); 

	}

	//@run
	public void  simRun(){
		// ps follows the bump signal
		if(bump.get()==1.0)
		ps.set(1);
		else
		ps.set(0.0);
	}

	public void nslInitTempModule() {
	}
	public void nslInitTempRun() {
	}
	public void nslInitTempTrain() {
	}

	// constructor
	public Tactile(String nslName, NslModule nslParent){
		super(nslName, nslParent);
		makeInst(nslName, nslParent);
		// The ports must exist before initSys sets ps.
		initSys();
	}

	public void makeInst(String nslName, NslModule nslParent){
		depthY = new NslDinDouble0("depthY", this);
		depthX = new NslDinDouble0("depthX", this);
		ps = new NslDoutDouble0("ps", this);
		th = new NslDouble0("th", this);
    safe_distance = new NslDouble0("safe_distance", this);
    bump = new NslDinDouble0("bump", this);
	}

}
