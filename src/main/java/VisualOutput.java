/*
 * Displays its two-dimensional visualField input on an area canvas with range 0 to 3. The canvas
 * is added in initModule, and simRun does no work.
 */
import nslj.src.lang.NslDinDouble2;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

// Displays the visual field
public class  VisualOutput extends  NslOutModule{

  public NslDinDouble2 visualField;
  public void initModule(){
    nslAddAreaCanvas(visualField, 0.0, 3.0);
  }
  public void simRun(){
  }

  public void nslInitTempModule() {
  }
  public void nslInitTempRun() {
  }
  public void nslInitTempTrain() {
  }


    
  int x, y;
    // constructor
  public VisualOutput(String nslName, NslModule nslParent, int x, int y){
      super(nslName, nslParent);
      this.x = x; this.y = y;
      initSys();
      makeInst(nslName, nslParent,x, y);
    }

public void makeInst(String nslName, NslModule nslParent, int x, int y){
visualField = new NslDinDouble2("visualField", this, x, y);
    }
}
