/*
 * Shows the world matrix on an area canvas scaled 0 to 1. Its worldxz input is filled each step by
 * variable path lookup rather than by a wired connection.
 */
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

// Displays the world
public class WorldOutput extends NslOutModule{
    
    public NslDinDouble2 worldxz;
    int x,z;
    private boolean worked=false;
    
    public void initModule(){
	// Write access lets simRun fill worldxz through nslSetValue.
	worldxz.nslSetAccess('W');
	nslAddAreaCanvas(worldxz, 0.0, 1.0);
    }
    
    public void simRun(){
	// worked keeps only the latest lookup result.
	worked=nslSetValue(worldxz,"detour.world.worldXZ");	
    }
    
    public void nslInitTempModule() {
    }
    public void nslInitTempRun() {
    }
    public void nslInitTempTrain() {
    }
    
    
    
    // constructor
    public WorldOutput(String nslName, NslModule nslParent, int x, int z){
        super(nslName, nslParent);
        this.x = x; this.z = z;
        initSys();
        makeInst(nslName, nslParent,x, z);
    }
    
    public void makeInst(String nslName, NslModule nslParent, int x, int z){
        worldxz = new NslDinDouble2("worldxz", this, x, z);
    }
}
