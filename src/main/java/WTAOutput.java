/*
 * Shows a one-dimensional layer on a spatial canvas scaled 0 to 1. Its values are pulled each step
 * by variable path instead of through a wired connection.
 */
import nslj.src.lang.NslDinDouble1;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

// Displays the winner-take-all output
public class WTAOutput extends NslOutModule{
    
    public NslDinDouble1 wta_mhm;
    int size;
    private boolean worked=false;
    
    public void initModule(){
	// The input is marked 'W' so that simRun can write into it with nslSetValue.
	wta_mhm.nslSetAccess('W');
	nslAddSpatialCanvas(wta_mhm, 0.0, 1.0);
    }
    
    public void simRun(){
	// worked holds only the boolean result of this step's lookup.
	worked=nslSetValue(wta_mhm,"detour.frog.wta.wta_mhm");	
    }
    
    public void nslInitTempModule() {
    }
    public void nslInitTempRun() {
    }
    public void nslInitTempTrain() {
    }
    
    
    
    // constructor
    public WTAOutput(String nslName, NslModule nslParent, int size){
        super(nslName, nslParent);
        this.size = size;
        initSys();
        makeInst(nslName, nslParent,size);
    }
    
    public void makeInst(String nslName, NslModule nslParent, int size){
        wta_mhm = new NslDinDouble1("wta_mhm", this, size);
    }
}
