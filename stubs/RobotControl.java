// Stand-in for the real robot's control servlet (a device these machines lack, see README): keeps
// the heading and the distance advanced that the commands make, and answers each with them.
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RobotControl {

  private int heading; // degrees, negative to the left
  private int distance;

  /** Serves /detour/servlet/RobotControl on 127.0.0.1:port (0 for any free port). */
  public static HttpServer start(int port) throws IOException {
    RobotControl robot = new RobotControl();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/detour/servlet/RobotControl", exchange -> {
      int status = 200;
      String reply;
      try {
        reply = robot.command(exchange.getRequestURI().getRawQuery());
      } catch (IllegalArgumentException e) {
        status = 400;
        reply = e.getMessage();
      }
      byte[] body = reply.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  synchronized String command(String query) {
    Map<String, String> params = new HashMap<>();
    for (String pair : (query == null ? "" : query).split("&")) {
      String[] kv = pair.split("=", 2);
      params.put(kv[0], kv.length > 1 ? kv[1] : "");
    }
    String action = params.getOrDefault("action", "");
    if (!action.matches("izquierda|derecha|avanzar"))
      throw new IllegalArgumentException("unknown action: " + action);
    int param;
    try {
      param = Integer.parseInt(params.get("param"));
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("param is not an integer: " + params.get("param"));
    }
    if (action.equals("avanzar"))
      distance += param;
    else
      heading += action.equals("derecha") ? param : -param;
    return action + " " + param + ": heading " + heading + ", distance " + distance;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    start(port);
    System.out.println("RobotControl stand-in on 127.0.0.1:" + port);
  }
}
