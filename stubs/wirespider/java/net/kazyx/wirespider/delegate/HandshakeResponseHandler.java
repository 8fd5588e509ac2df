// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider.delegate;

import net.kazyx.wirespider.HandshakeResponse;

/** Decides whether a handshake answer is accepted. */
public interface HandshakeResponseHandler {
    boolean onReceived(HandshakeResponse response);
}
