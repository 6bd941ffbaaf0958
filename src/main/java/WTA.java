/*
 * Passes the mhm layer through DetourLib.maxim each step and publishes the result on wta_mhm,
 * keeping no state between steps.
 */
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslDoutDouble1;
import nslj.src.lang.NslModule;

// Winner-take-all over the input layer
public class WTA extends NslModule{

    //Interconnections
    public NslDinDouble1 mhm;
    public NslDoutDouble1 wta_mhm;

    //@run
    public void simRun(){
           
	wta_mhm.set(DetourLib.maxim(mhm));
        
    }

    public void nslInitTempModule() {
    }
    public void nslInitTempRun() {
    }
    public void nslInitTempTrain() {
    }

    int tectsize;

    // constructor
    public WTA(String nslName, NslModule nslParent, int tectsize){
	super(nslName, nslParent);
	this.tectsize = tectsize;
	makeInst(nslName, nslParent,tectsize);
	initSys();
    }

    public void makeInst(String nslName, NslModule nslParent, int tectsize){
	mhm = new NslDinDouble1("mhm", this, tectsize);
	// Output and input share the tectsize length.
	wta_mhm = new NslDoutDouble1("wta_mhm", this, tectsize);
    }
  
}
