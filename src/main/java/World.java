/*
 * Couples the simulation to a displayed world frame and to a remote robot controller. Each simRun
 * alternates between a move step, which drives the frame's robot by the net step and a turn of 1.5
 * times angle, and a rotate-only step turning by 0.5 times angle. The same commands are then sent
 * as requests. Collision state and the refreshed color matrix are published on bump and worldXZ.
 * makeInst must run before initSys, which reads the frame that makeInst creates.
 */
import cannes.DetourServletComm.RobotControllerComm;
import cannes.NSLWorld.WorldFrame;

import nslj.src.lang.NslDinDouble0;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslDoutDouble0;
import nslj.src.lang.NslDoutDouble2;
import nslj.src.lang.NslModule;

public class World extends NslModule{

    public NslDoutDouble2 worldXZ;
    public NslDinDouble0 wangle;
    public NslDinDouble0 yw;
    public NslDinDouble0 xw;
    public NslDinDouble0 zw;
    public NslDoutDouble0 xb_init;
    public NslDoutDouble0 xb_end;
    public NslDoutDouble0 yb;
    public NslDoutDouble0 zb;
    public NslDinDouble0 xf;
    public NslDinDouble0 yf;
    public NslDinDouble0 zf;
    
    private NslDouble2 worldXY;
    
    public NslDoutDouble0 bump;
    
    /**
     * Created and shown in makeInst; initSys and simRun read its color matrix and collision state.
     */
    private WorldFrame world;
    //-------------------------------------------------------
    
    public void initSys(){
	worldXZ.set(world.getColorMatrix());
	bump.set(0);//no bump by default
	bandera = false;
    }
    
    
    //-------------------------------------------------------
    public NslDinDouble0 forward_step;
    public NslDinDouble0 backward_step;
    public NslDinDouble0 angle;
    /**
     * Client that sends the turn and advance requests in simRun.
     */
    private RobotControllerComm rc = new RobotControllerComm();

    // alternates between move steps and rotate-only steps
    private boolean bandera;

    public void simRun(){
	float angulo;
	float avance;
	float retroceso;

	System.out.println("Angulo: " + (float)(angle.getdouble()*1.5));
	
	if(bandera){
	    // avance and retroceso are only printed; the move below uses the difference of the raw
	    // inputs directly.
	    avance = (float)(forward_step.getdouble()/300.0);
	    retroceso = (float)(backward_step.getdouble()/300.0);
	    System.out.println("Lineal: " + avance);
	    System.out.println("Backward: " + retroceso);
	    angulo = (float)(angle.getdouble()*1.5);
	    // Example: forward 600 and backward 150 move the frame robot by 450/300 = 1.5, and angle
	    // -10 turns it by -15.
	    world.moveRobot( ((float) ((forward_step.getdouble() - backward_step.getdouble())/300.0) ), angulo );
	
	} else {
	    angulo = (float)(angle.getdouble()*0.5 );
	    world.rotateRobot( angulo );
	}
	// Any exception from a request or a sleep is printed and swallowed, so the step flag still
	// flips and the world still updates.
	try{
	    if(bandera){	   
		// The cast truncates toward zero, so angle 0.5 gives 0.75 and then 0, which takes the
		// non-negative direction with param 0. The sign picks the direction word and the magnitude
		// goes into param.
		int tmp = (int)(angle.getdouble()*1.5);
		String tipo_giro = (tmp < 0 ) ? "izquierda" : "derecha";
		String request = "action=" + tipo_giro + "&param=" + Integer.toString(Math.abs(tmp));
		System.out.println(rc.sendRequest("robot-host.example","8080","/detour/servlet/RobotControl",request));
		
		// Each pause blocks the simulation thread for one second, which adds up to two seconds on
		// a move step.
		Thread.sleep(1000);
		// The advance request carries the raw step difference, not the /300 scale used for the
		// frame, so the example above sends 450.
		String avanza = Integer.toString( (int)(forward_step.getdouble() - backward_step.getdouble()) );
		request = "action=avanzar&param=" + avanza;
		System.out.println(rc.sendRequest("robot-host.example","8080","/detour/servlet/RobotControl",request));
		Thread.sleep(1000);
		
		
		
	    } else {
		// Rotate-only steps send half the angle: angle -10 gives -5, sent as param 5 in the
		// negative direction.
		int tmp = (int)(angle.getdouble() * 0.5);
		String tipo_giro = (tmp < 0 ) ? "izquierda" : "derecha";
		String request = "action=" + tipo_giro + "&param=" + Integer.toString(Math.abs(tmp));
		System.out.println(rc.sendRequest("robot-host.example","8080","/detour/servlet/RobotControl",request));
		Thread.sleep(1000);
	    }
	} catch(Exception e){
	    System.out.println(e);
	}
	
	// Flipping after the requests makes the next call take the other branch, so moves and pure
	// turns strictly alternate.
	bandera = !bandera;

	// Collision is read after this step's motion, so bump reflects the command just issued.
	if(world.isCollided()){
	  bump.set(1);
	  System.out.println("CHOQUE");
	}else
	bump.set(0);
	// The matrix is refreshed last so that the published view includes this step's movement.
	worldXZ.set(world.getColorMatrix());
    }
    
    public void nslInitTempModule() {
    }
    public void nslInitTempRun() {
    }
    public void nslInitTempTrain() {
    }
    
    
    
    int wx, wy, wz;

    // constructor
    public World(String nslName, NslModule nslParent, int wx, int wy, int wz){
	super(nslName, nslParent);
	this.wx = wx; this.wy = wy; this.wz = wz;
	makeInst(nslName, nslParent,wx, wy, wz);
	initSys();
    }
    
    public void makeInst(String nslName, NslModule nslParent, int wx, int wy, int wz){
        worldXZ = new NslDoutDouble2("worldXZ", this, wx, wy);
        wangle = new NslDinDouble0("wangle", this);
        yw = new NslDinDouble0("yw", this);
        xw = new NslDinDouble0("xw", this);
        zw = new NslDinDouble0("zw", this);
        xb_init = new NslDoutDouble0("xb_init", this);
        xb_end = new NslDoutDouble0("xb_end", this);
        yb = new NslDoutDouble0("yb", this);
        zb = new NslDoutDouble0("zb", this);
        xf = new NslDinDouble0("xf", this);
        yf = new NslDinDouble0("yf", this);
        zf = new NslDinDouble0("zf", this);
        worldXY = new NslDouble2("worldXY", this, wx, wz);
	// The frame must exist before initSys reads its color matrix, which is why the constructor
	// calls makeInst first.
	world = new WorldFrame();
	world.show();
	forward_step = new NslDinDouble0("forward_step", this);
	backward_step = new NslDinDouble0("backward_step", this);
	angle = new NslDinDouble0("angle", this);
	bump = new NslDoutDouble0("bump", this);

    }
    
    
    public void makeConn(){
	
    }
    

    
}
