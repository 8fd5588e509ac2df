/*
 * Carries ORB messages over a WebSocket opened with the wirespider library. Every instance shares
 * one static WebSocketFactory, counted by sNumConnections under LOCK; the factory is destroyed
 * when the count drops to zero. open builds a SessionRequest with the endpoint's cookies, the
 * expected subprotocol and a socket binder that defers to the session's connection exposure. It
 * then runs OpenConnectionTask on the session's executor and returns at once. The task waits up to
 * the connect timeout and reports onOpen or onClosed to the base class, while
 * WebSocketEventHandler forwards text frames and closes to the base class.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.kazyx.wirespider.HandshakeResponse;
import net.kazyx.wirespider.SessionRequest;
import net.kazyx.wirespider.WebSocket;
import net.kazyx.wirespider.WebSocketFactory;
import net.kazyx.wirespider.WebSocketHandler;
import net.kazyx.wirespider.delegate.HandshakeResponseHandler;
import net.kazyx.wirespider.http.HttpHeader;

/**
 * Implementation of ORB protocol via WebSocket.
 */
class WebSocketClient extends AbstractWebSocketClient {

    private static final String TAG = WebSocketClient.class.getSimpleName();

    private static final WebSocketFactoryManager WSC_FACTORY = new WebSocketFactoryManager();
    /**
     * Shared by all instances: incremented in open when the factory is taken, decremented in
     * onCleaningUp, and always changed while holding LOCK. Example: two clients open, giving 2;
     * one closes, giving 1, and the factory is kept; the other closes, giving 0, and the factory
     * is destroyed.
     */
    private static int sNumConnections = 0;
    private static final Object LOCK = new Object();

    private final URI mEndpoint;

    /**
     * Accepted as a subprotocol value, along with an absent one, only when omitted subprotocols
     * are allowed by the global settings.
     */
    private static final String NULL_PROTOCOL = "null";
    private static final String WEBSOCKET_PROTOCOL = "v10.webapi.scalar.draratro.com";

    /**
     * Read in OpenConnectionTask.run as the wait limit, so a change affects only opens whose task
     * runs afterwards.
     */
    private int mConnectTimeout = 0;

    private WebSocket mWebSocket;

    private final PeerContext mSession;

    /**
     * Instantiate WebSocket connection handler.
     *
     * @param parent caller session.
     */
    public WebSocketClient(OrbClient parent, InternalConnectionHandler internal) {
        super(parent, internal);
        mSession = parent.getPeerContext();
        mEndpoint = parent.getEndPoint();
    }

    /**
     * Callers must hold LOCK; clamping at zero keeps extra cleanup calls from pushing the count
     * below zero.
     */
    private void onCleaningUp() {
        sNumConnections--;
        if (sNumConnections <= 0) {
            sNumConnections = 0;
            OrbLogger.debug(TAG, mEndpoint, "WebSocketClientFactory.destroy()");
            WSC_FACTORY.destroy();
        }
    }

    @Override
    public void close() {
        OrbLogger.debug(TAG, mEndpoint, "close");

        super.close();

        // Closing runs on a new thread; if no socket was stored yet, or it was already cleared by
        // onClosed, nothing is closed.
        ThreadingUtil.runAsyncOnNewThread(new Runnable() {
            public void run() {
                if (mWebSocket != null) {
                    mWebSocket.closeAsync();
                }
            }
        });
    }

    @Override
    public boolean isOpen() {
        return mWebSocket != null && mWebSocket.isConnected();
    }

    @Override
    public Status open() {
        super.open();

        WebSocketFactory factory;
        try {
            synchronized (LOCK) {
                // The factory is created lazily, and the count is raised in the same LOCK block,
                // so obtaining and counting happen together; on IOException the client reports
                // closed and returns ILLEGAL_STATE.
                factory = WSC_FACTORY.getFactory();
                sNumConnections++;
            }
        } catch (IOException e) {
            synchronized (LOCK) {
                onCleaningUp();
            }
            onClosed();
            return Status.ILLEGAL_STATE;
        }

        SessionRequest.Builder builder = new SessionRequest.Builder(mEndpoint, new WebSocketEventHandler())
                .setSocketBinder(new net.kazyx.wirespider.delegate.SocketBinder() {
                    // Resolves the endpoint's host and port into a socket address and hands it
                    // with the new socket to the session's connection exposure.
                    public void bind(Socket socket) throws IOException {

                        InetSocketAddress inetSocketAddress = new InetSocketAddress(mEndpoint.getHost(), mEndpoint
                                .getPort());

                        mSession.getConnectionExposure().onUnboundSocketCreated(socket, inetSocketAddress);
                    }
                })
                .setMaxResponsePayloadSizeInBytes(OrbGlobalSettings.getMaxResponseBuffer())
                .setProtocols(Collections.singletonList(WEBSOCKET_PROTOCOL));

        List<HttpHeader> headers = new ArrayList<>();
        // Cookies for the endpoint are joined into a single Cookie header of name=value pairs:
        // cookies a=1 and b=2 give "a=1; b=2", and attributes such as Path are not sent.
        List<HttpCookie> cookies = mSession.getCookies(mEndpoint);

        if (cookies == null || cookies.size() == 0) {
            OrbLogger.verbose(TAG, mEndpoint, "open without cookie", mEndpoint.getHost());
        } else {
            OrbLogger.verbose(TAG, mEndpoint, "open with cookie", mEndpoint.getHost());

            StringBuilder cookie = new StringBuilder();

            for (HttpCookie c : cookies) {
                if (cookie.length() != 0) {
                    cookie.append("; ");
                }
                cookie.append(c.getName());
                cookie.append("=");
                cookie.append(c.getValue());
            }

            headers.add(new HttpHeader.Builder("Cookie").appendValue(cookie.toString()).build());
        }

        if (headers.size() != 0) {
            builder.setHeaders(headers);
        }

        if (OrbGlobalSettings.WebSocketSettings.shouldAcceptOmittedWebSocketSubprotocol()) {

            // Accepts the handshake when the server returns no subprotocol, the literal "null", or
            // the expected one.
            builder.setHandshakeHandler(new HandshakeResponseHandler() {
                public boolean onReceived(HandshakeResponse response) {
                    // Override 'protocol' validation including the case of absent subprotocol.

                    return response.protocol() == null || response.protocol().equals(NULL_PROTOCOL)
                            || response.protocol().equals(WEBSOCKET_PROTOCOL);
                }
            });
        }

        // OK means only that the attempt was queued; the real result arrives later through onOpen
        // or onClosed from the task.
        ThreadingUtil.runAsync(mSession, new OpenConnectionTask(factory, builder.build()));

        return Status.OK;
    }

    @Override
    public Status sendMessage(final int id, final String body) {
        OrbLogger.verbose(TAG, mEndpoint, "sendMessage: " + id);

        // Sending happens on the session executor; if no socket is stored, the client reports
        // closed instead, yet OK is still returned to the caller.
        ThreadingUtil.runAsync(mSession, new Runnable() {

            public void run() {
                if (mWebSocket != null) {
                    mWebSocket.sendTextMessageAsync(body);
                } else {
                    OrbLogger.warn(TAG, mEndpoint, "Connection is closed: " + id);
                    WebSocketClient.super.onClosed();
                }
            }

        });
        return Status.OK;
    }

    @Override
    public void setConnectTimeout(int msec) {
        mConnectTimeout = msec;
    }

    public class OpenConnectionTask implements Runnable {

        final WebSocketFactory mFactory;
        final SessionRequest mRequest;

        public OpenConnectionTask(WebSocketFactory factory, SessionRequest request) {
            mFactory = factory;
            mRequest = request;
        }

        public void run() {
            OrbLogger
                    .verbose(TAG, mEndpoint, "ConnectionTimeout", new StringBuilder().append("[msec]")
                            .append(mConnectTimeout).toString());

            Future<WebSocket> future = null;
            try {
                future = mFactory.openAsync(mRequest);
                // Blocks for at most mConnectTimeout milliseconds; the socket is stored before
                // onOpen so isOpen and sendMessage see it.
                mWebSocket = future.get(mConnectTimeout, TimeUnit.MILLISECONDS);

                OrbLogger.verbose(TAG, mEndpoint, "onOpen");
                WebSocketClient.this.onOpen();
                return;
            } catch (InterruptedException e) {
                OrbLogger.warn(TAG, mEndpoint, "Open: InterruptedException");
            } catch (ExecutionException e) {
                OrbLogger.warn(TAG, mEndpoint, "Open: ExecutionException");
            } catch (TimeoutException e) {
                OrbLogger.warn(TAG, mEndpoint, "Open: TimeoutException");
                // A timed-out open is cancelled; all three failures fall through to release this
                // client's share of the factory and report closed.
                future.cancel(true);
            }

            synchronized (LOCK) {
                onCleaningUp();
            }
            WebSocketClient.this.onClosed();
        }

    }

    public final class WebSocketEventHandler extends WebSocketHandler {
        private WebSocketEventHandler() {
        }

        @Override
        public void onBinaryMessage(byte[] message) {
            OrbLogger.warn(TAG, mEndpoint, "onMessage(binary frame)");

            // Binary frames are not part of the protocol here, so the connection is closed unless
            // global settings say to ignore them.
            if (!OrbGlobalSettings.WebSocketSettings.shouldIgnoreBinaryFrames()) {
                // Don't receive invalid binary message anymore.
                WebSocketClient.this.close();
            }
        }

        @Override
        public void onClosed(int code, String reason) {
            OrbLogger.verbose(TAG, mEndpoint, "onClose");

            // Cleared first so that isOpen turns false and later sends report closed instead of
            // sending.
            mWebSocket = null;

            WebSocketClient.super.onClosed();
            synchronized (LOCK) {
                onCleaningUp();
            }
        }

        @Override
        public void onTextMessage(String message) {
            OrbLogger.debug(TAG, mEndpoint, "onMessage", message);
            WebSocketClient.super.onMessage(message);
        }
    }
}
