/*
 * Starts the local robot control server on a free port and sends it commands through
 * RobotControllerComm. A left turn of 15 and an advance of 300 come back with the running heading
 * and distance. An unknown action gets an error status, which reaches the caller as an
 * IOException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cannes.DetourServletComm.RobotControllerComm;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import org.junit.Test;

public class RobotControllerCommTest {

  @Test
  public void theRobotTurnsAdvancesAndRefusesAnUnknownAction() throws Exception {
    HttpServer robot = RobotControl.start(0);
    String port = Integer.toString(robot.getAddress().getPort());
    String path = "/detour/servlet/RobotControl";
    RobotControllerComm rc = new RobotControllerComm();
    try {
      assertEquals("izquierda 15: heading -15, distance 0",
          rc.sendRequest("robot-host.example", port, path, "action=izquierda&param=15"));
      assertEquals("avanzar 300: heading -15, distance 300",
          rc.sendRequest("robot-host.example", port, path, "action=avanzar&param=300"));
      assertThrows(IOException.class, () -> rc.sendRequest("robot-host.example", port, path, "action=saltar&param=1"));
    } finally {
      // The server is stopped in finally so that a failed assertion does not leave it holding its
      // port.
      robot.stop(0);
    }
  }
}
