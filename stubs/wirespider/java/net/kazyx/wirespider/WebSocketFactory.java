// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

/** Opens WebSocket sessions; one Jetty client factory (with its threads) per instance. */
public class WebSocketFactory {
    private final WebSocketClientFactory mJetty = new WebSocketClientFactory();

    public WebSocketFactory() throws IOException {
        try {
            mJetty.start();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Connects and completes with the open WebSocket once the handshake has passed. */
    public Future<WebSocket> openAsync(final SessionRequest req) {
        final WebSocketClient client = mJetty.newWebSocketClient();
        if (req.protocols != null && !req.protocols.isEmpty()) client.setProtocol(req.protocols.get(0));
        if (req.maxPayload > 0) client.setMaxTextMessageSize(req.maxPayload);
        if (req.headers != null) {
            for (net.kazyx.wirespider.http.HttpHeader h : req.headers) {
                if (!"Cookie".equalsIgnoreCase(h.name)) continue;
                for (String pair : h.value.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) client.getCookies().put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        final WebSocket ws = new WebSocket(req.handler);
        FutureTask<WebSocket> task = new FutureTask<WebSocket>(() -> {
            ws.mConnection = client.open(req.uri, ws.jettySide()).get();
            if (req.handshakeHandler != null
                    && !req.handshakeHandler.onReceived(new HandshakeResponse(ws.mConnection.getProtocol()))) {
                ws.mConnection.close();
                throw new IOException("Handshake rejected");
            }
            return ws;
        });
        new Thread(task, "wirespider-open").start();
        return task;
    }

    public void destroy() {
        try {
            mJetty.stop();
        } catch (Exception e) {
            // stopping is best effort, as the library's destroy is
        }
    }
}
