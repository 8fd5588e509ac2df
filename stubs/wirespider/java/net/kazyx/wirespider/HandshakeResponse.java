// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider;

/** What the server's handshake answer said. */
public class HandshakeResponse {
    private final String mProtocol;

    HandshakeResponse(String protocol) {
        mProtocol = protocol;
    }

    /** The Sec-WebSocket-Protocol the server chose, or null. */
    public String protocol() {
        return mProtocol;
    }
}
