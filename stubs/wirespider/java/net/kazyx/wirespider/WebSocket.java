// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider;

import java.io.IOException;

/** One open WebSocket session. */
public class WebSocket {
    private final WebSocketHandler mHandler;
    volatile org.eclipse.jetty.websocket.WebSocket.Connection mConnection;

    WebSocket(WebSocketHandler handler) {
        mHandler = handler;
    }

    org.eclipse.jetty.websocket.WebSocket jettySide() {
        return new Listener();
    }

    private class Listener implements org.eclipse.jetty.websocket.WebSocket.OnTextMessage,
            org.eclipse.jetty.websocket.WebSocket.OnBinaryMessage {
        public void onOpen(Connection connection) {
            mConnection = connection;
        }

        public void onClose(int code, String reason) {
            mHandler.onClosed(code, reason);
        }

        public void onMessage(String data) {
            mHandler.onTextMessage(data);
        }

        public void onMessage(byte[] data, int offset, int length) {
            byte[] copy = new byte[length];
            System.arraycopy(data, offset, copy, 0, length);
            mHandler.onBinaryMessage(copy);
        }
    }

    public boolean isConnected() {
        return mConnection != null && mConnection.isOpen();
    }

    public void sendTextMessageAsync(final String message) {
        final org.eclipse.jetty.websocket.WebSocket.Connection c = mConnection;
        if (c == null) return;
        new Thread(() -> {
            try {
                c.sendMessage(message);
            } catch (IOException e) {
                c.close();
            }
        }, "wirespider-send").start();
    }

    public void closeAsync() {
        final org.eclipse.jetty.websocket.WebSocket.Connection c = mConnection;
        if (c != null) c.close();
    }
}
