// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider;

/** Receives the events of one WebSocket session. */
public abstract class WebSocketHandler {
    public abstract void onTextMessage(String message);

    public abstract void onBinaryMessage(byte[] message);

    public abstract void onClosed(int code, String reason);
}
