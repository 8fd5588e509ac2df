// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider.delegate;

import java.io.IOException;
import java.net.Socket;

public interface SocketBinder {
    void bind(Socket socket) throws IOException;
}
