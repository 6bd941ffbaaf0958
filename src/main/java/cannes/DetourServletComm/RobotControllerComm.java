package cannes.DetourServletComm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends one command to the real robot's control servlet. */
public class RobotControllerComm {

  /** GETs http://host:port + path + "?" + request and returns the reply's body; a failure throws. */
  public String sendRequest(String host, String port, String path, String request) throws IOException {
    // The request goes into the URL as given, so it must already be encoded; a reply status of 400
    // or above makes openStream throw IOException.
    try (InputStream in = new URL("http://" + host + ":" + port + path + "?" + request).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
