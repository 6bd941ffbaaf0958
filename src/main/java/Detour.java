/*
 * Builds the detour model from a world, a frog and two displays, and closes a loop between them:
 * the world's view feeds the frog's eyes, the frog's sidestep sets the world's turn angle, and
 * collisions come back to the frog as touch.
 */
import cannes.NSLWorld.WorldFrame;

import nslj.src.lang.NslModule;

// The detour model: the world, the frog in it and the displays
public class Detour extends NslModule{

  public World world;
  public Frog frog;
  public WorldOutput worldOutput;
  public WTAOutput wtaOutput;

  //@init
  public void initSys(){
    // model parameters
    nslSet("detour.frog.sorAvoid.tm_irf_sig", 2);
    nslSet("detour.frog.sorAvoid.tm_irf_wgt", 1);
    // one cell per move step
    nslSet("detour.world.forward_step", 300);
  }

  public void nslInitTempModule() {
  }
  public void nslInitTempRun() {
  }
  public void nslInitTempTrain() {
  }

  // constructor
  public Detour(String nslName, NslModule nslParent){
    super(nslName, nslParent);
    // The modules have to exist before initSys runs, because it sets parameters inside them by
    // path.
    makeInst(nslName, nslParent);
    initSys();
  }

  public void makeInst(String nslName, NslModule nslParent){
    int n = WorldFrame.VIEW_SIZE;
    world = new World("world", this, n, n, n);
    frog = new Frog("frog", this);
    worldOutput = new WorldOutput("worldOutput", this, n, n);
    // The size 20 matches the winner-take-all layer in Frog, whose output this display mirrors.
    wtaOutput = new WTAOutput("wtaOutput", this, 20);
  }

  public void makeConn(){
    nslConnect(world.worldXZ, frog.visualField.worldXZ);
    nslConnect(frog.sidestep.out, world.angle);
    nslConnect(world.bump, frog.tactile.bump);
  }

  public static void main(String[] args){
    Detour detour = new Detour("detour", null);
    // The step count is the first argument, or 50 when none is given; an argument that is not a
    // number throws.
    detour.nslRun(args.length > 0 ? Integer.parseInt(args[0]) : 50);
    System.exit(0);
  }
}
