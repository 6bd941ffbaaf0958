/*
 * Cuts a window out of the world matrix each step and publishes it on visualField. The child
 * VisualOutput receives that window through makeConn for display.
 */
import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;

// Receptive field cut out of the world
public class VisualField extends NslModule{

  
  public NslDoutDouble2 visualField;
   public NslDinDouble2 worldXZ;

   public NslDinDouble0 zf;
   public NslDinDouble0 xf;

  int wx, wz;
  int recsize;

  public void simRun(){

    // Example: a 100 by 100 world with recsize 20 yields rows 80 to 99 and columns 40 to 59. That
    // is a 20 by 20 window matching the size of visualField.
    int isize = worldXZ.getSize1();
    int jsize = worldXZ.getSize2();
    // last recsize rows, centred horizontally
    visualField.set(worldXZ.getSector( isize - recsize, jsize/2 - recsize/2, 
                                       isize - 1, jsize/2 + recsize/2  - 1));

  }
   public VisualOutput visual;

  public void nslInitTempModule() {
  }
  public void nslInitTempRun() {
  }
  public void nslInitTempTrain() {
  }

    
    // constructor
  public VisualField(String nslName, NslModule nslParent, int wx, int wz, int recsize){
      super(nslName, nslParent);
      this.wx = wx; this.wz = wz; this.recsize = recsize;
      makeInst(nslName, nslParent,wx, wz, recsize);
      initSys();
    }

public void makeInst(String nslName, NslModule nslParent, int wx, int wz, int recsize){
visualField = new NslDoutDouble2("visualField", this, recsize, recsize);
worldXZ = new NslDinDouble2("worldXZ", this, wx, wz);
zf = new NslDinDouble0("zf", this);
xf = new NslDinDouble0("xf", this);

 // The display child is sized recsize by recsize so that its input can be wired to this window.
 visual = new VisualOutput("VisualOutput",this, recsize, recsize);

    }

public void makeConn(){
nslConnect(visualField, visual.visualField);
}

}
