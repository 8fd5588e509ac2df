/*
 * Drives one WebSocket connection for an OrbClient through the Jetty WebSocket client. Every
 * instance takes its WebSocketClient from one static factory, which is started on first use and
 * destroyed when the static count of live clients falls to zero. That count only changes while
 * LOCK is held. Opening, sending and closing are handed to ThreadingUtil.runAsync, while
 * WebSocketEventHandler receives Jetty's callbacks, sets or clears mConnection and passes text
 * frames to the base class.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;
import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClient;

class J7WebSocketClient extends AbstractWebSocketClient {
    static {
        // Initialize the logging interface of jetty.
        System.setProperty("org.eclipse.jetty.util.log.class", OrbJettyLogger.class.getName());
        // Jetty reads the logger class from this property and Log.setLog installs an instance, so
        // Jetty's own output goes through OrbLogger from the first use of this class.
        Log.setLog(new OrbJettyLogger());
    }

    static final String TAG = J7WebSocketClient.class.getSimpleName();

    private static final String WEBSOCKET_PROTOCOL = "v10.webapi.scalar.draratro.com";

    // Factory for WebSocketClient. Since this is static, number of instance of this object is
    // less than or equal 1.
    private static final J7WebSocketClientFactory WSC_FACTORY = new J7WebSocketClientFactory();

    /*
     * Number of WebSocketClient instances created by the factory and has not been destroyed.
     * This variable is shared among all the instances of this class.
     */
    private static int sNumConnections = 0;

    // Mutex. See newWebSocketClient and onCleaningUp.
    static final Object LOCK = new Object();

    /**
     * Set by WebSocketEventHandler.onOpen and cleared by onClose. A non-null value is what isOpen
     * reports, and sends and closes act only while it is set.
     */
    WebSocket.Connection mConnection = null;

    private final PeerContext mSession;
    final URI mEndpoint;
    /**
     * Read in milliseconds when OpenConnectionRunnable runs, so setConnectTimeout affects an
     * attempt only if it is called before that worker starts.
     */
    int mConnectTimeout;

    final WebSocketEventHandler eventHandler = new WebSocketEventHandler(this);

    J7WebSocketClient(OrbClient orbClient, InternalConnectionHandler connHandler,
                      int connectTimeout) {
        super(orbClient, connHandler);
        mSession = orbClient.getPeerContext();
        mEndpoint = orbClient.getEndPoint();
        mConnectTimeout = connectTimeout;
    }

    /**
     * Callers must hold LOCK, because this method both starts the shared factory and increments
     * sNumConnections. If the factory fails to start, it returns null after undoing the count and
     * reporting the client closed.
     */
    private WebSocketClient newWebSocketClient() {
        if (!WSC_FACTORY.isStarted()) {
            // Start the shared factory when it is not running yet.
            try {
                OrbLogger.debug(TAG, mEndpoint, "WebSocketClientFactory.start()");
                WSC_FACTORY.start();
            } catch (Exception e) {
                // The count has not been incremented yet. With no other clients it goes from 0 to
                // -1, is clamped back to 0, and the factory is destroyed.
                onCleaningUp();
                onClosed();
                return null;
            }
        }
        WebSocketClient wsClient = WSC_FACTORY
                .newWebSocketClient(mSession.getConnectionExposure());
        sNumConnections++;
        return wsClient;
    }

    /**
     * Callers hold LOCK. With two live clients the count goes from 2 to 1 and the factory keeps
     * running. The last client takes it to 0 and destroys the factory, so the next open starts it
     * again.
     */
    final void onCleaningUp() {
        sNumConnections--;
        if (sNumConnections <= 0) {
            sNumConnections = 0;
            OrbLogger.debug(TAG, mEndpoint, "WebSocketClientFactory.destroy()");
            WSC_FACTORY.destroy();
        }
    }

    @Override
    boolean isOpen() {
        return mConnection != null;
    }

    @Override
    public Status open(ReceivedMethodHandler methodHandler) {
        return open(null, methodHandler);
    }

    @Override
    public Status open(List cookies, ReceivedMethodHandler methodHandler) {
        super.open(methodHandler);
        final WebSocketClient client;

        // Only the factory and the counter are guarded by LOCK. Each open gets its own
        // WebSocketClient, so that client is configured outside the lock.
        synchronized (LOCK) {
            client = newWebSocketClient();
            if (client == null) {
                return Status.ILLEGAL_STATE;
            }
        }
        client.setProtocol(WEBSOCKET_PROTOCOL);
        if (cookies != null && cookies.size() != 0) {
            OrbLogger.verbose(TAG, mEndpoint, "open with cookie " + cookies.size(),
                              mEndpoint.getHost());
            // Each HttpCookie is copied into the client's cookie map by name and value. If two
            // cookies share a name, the later one wins.
            Map map = client.getCookies();
            Iterator it = cookies.iterator();
            while (it.hasNext()) {
                HttpCookie cookie = (HttpCookie) it.next();
                map.put(cookie.getName(), cookie.getValue());
            }
        } else {
            OrbLogger.verbose(TAG, mEndpoint, "open without cookie", mEndpoint.getHost());
        }

        // The connect runs asynchronously, so OK here only means the attempt was scheduled.
        // Failures arrive later through onClosed.
        Runnable r = new OpenConnectionRunnable(this, client);
        ThreadingUtil.runAsync(mSession, r);
        return Status.OK;
    }

    @Override
    public void close() {
        OrbLogger.debug(TAG, mEndpoint, "close");

        super.close();
        // The close is queued on the same async path as sends. It does nothing if the connection
        // never opened or has already closed.
        Runnable r = new Runnable() {
            public void run() {
                if (mConnection != null) {
                    mConnection.close();
                }
            }
        };
        ThreadingUtil.runAsync(mSession, r);
    }

    @Override
    Status sendMessage(final int id, final String body) {
        OrbLogger.verbose(TAG, mEndpoint, "sendMessage: " + id);
        Runnable r = new Runnable() {
            public void run() {
                if (mConnection != null) {
                    try {
                        mConnection.sendMessage(body);
                    } catch (IOException ex) {
                        // A failed write becomes an error response that carries the same id and is
                        // fed to onMessage like a received frame. For example, id 12 gives
                        // {"id":12,"error":[6,"Illegal State"]}.
                        String handMadeMsg = "{\"id\":" + id
                                + ",\"error\":[6,\"Illegal State\"]}";
                        onMessage(handMadeMsg);
                    }
                } else {
                    OrbLogger.warn(TAG, mEndpoint, "Connection is closed: " + id);
                    // With no connection the message is dropped and the closed state is reported
                    // again, instead of an error response.
                    onClosed();
                }
            }
        };
        ThreadingUtil.runAsync(mSession, r);
        return Status.OK;
    }

    @Override
    public void setConnectTimeout(int msec) {
        mConnectTimeout = msec;
    }

    /**
     * This class calls the open method of WebSocketClient.
     *
     */
    static class OpenConnectionRunnable implements Runnable
    {

        private final J7WebSocketClient client;
        private final WebSocketClient mClient;

        public OpenConnectionRunnable(J7WebSocketClient client, WebSocketClient webSocketClient) {
            this.client = client;
            mClient = webSocketClient;
        }

        @Override
        public void run() {
            OrbLogger.verbose(J7WebSocketClient.TAG, client.mEndpoint, "ConnectionTimeout", client.mConnectTimeout + "[msec]");
            try {
                // Jetty's timed open blocks this worker for at most mConnectTimeout milliseconds
                // while J7WebSocketClientCore.open sets up the channel. A successful connection is
                // reported through eventHandler.onOpen.
                mClient.open(client.mEndpoint, client.eventHandler,
                             client.mConnectTimeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                OrbLogger.warn(J7WebSocketClient.TAG, client.mEndpoint, "Open: InterruptedException");
                // Each of the three caught failures only logs and reports the client closed. Any
                // other exception leaves this method.
                client.onClosed();
            } catch (TimeoutException ex) {
                OrbLogger.warn(J7WebSocketClient.TAG, client.mEndpoint, "Open: TimeoutException");
                client.onClosed();
            } catch (IOException ex) {
                OrbLogger.warn(J7WebSocketClient.TAG, client.mEndpoint, "Open: IOException");
                client.onClosed();
            }
        }
    }

    /**
     * This class wraps OrbLogger and provides as "Logger" of the jetty
     * library.
     *
     */
    static class OrbJettyLogger implements Logger
    {
        public static final String JETTY_TAG = "Jetty";

        @Override
        public Logger getLogger(String name) {
            // Every logger Jetty asks for is this one instance, whatever name is requested.
            return this;
        }

        @Override
        public boolean isDebugEnabled() {
            // Jetty's debug flag follows OrbLogger's verbose setting, which is why setDebugEnabled
            // below does nothing.
            return OrbLogger.isVerboseEnabled();
        }

        @Override
        public void setDebugEnabled(boolean enabled) {
        }

        @Override
        public String getName() {
            return OrbJettyLogger.class.getName();
        }

        @Override
        public void warn(String msg, Object... args) {
            // Messages at warn, info and debug level all go to verbose output with the level name
            // as a label, and the args are not formatted into msg.
            OrbLogger.verbose(JETTY_TAG, "warn", msg);
        }

        @Override
        public void warn(Throwable thrown) {
            // At every level a throwable is logged only as a stack trace, without the accompanying
            // message text. A null throwable is skipped.
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void warn(String msg, Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void ignore(Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void info(String msg, Object... args) {
            OrbLogger.verbose(JETTY_TAG, "info", msg);
        }

        @Override
        public void info(Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void info(String msg, Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void debug(String msg, Object... args) {
            OrbLogger.verbose(JETTY_TAG, "debug", msg);
        }

        @Override
        public void debug(Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }

        @Override
        public void debug(String msg, Throwable thrown) {
            if (thrown != null) {
                OrbLogger.stacktrace(JETTY_TAG, thrown);
            }
        }
    }

    /*
     * This class reacts to the events of WebSocket object. And propagate such
     * events to access client layer.
     */
    static final class WebSocketEventHandler
            implements WebSocket.OnBinaryMessage, WebSocket.OnTextMessage {

        final J7WebSocketClient client;

        WebSocketEventHandler(J7WebSocketClient client) {
            this.client = client;
        }

        @Override
        public final void onOpen(WebSocket.Connection conn) {
            OrbLogger.verbose(J7WebSocketClient.TAG, client.mEndpoint, "onOpen");
            // The connection is stored before client.onOpen, so code reacting to the open already
            // sees isOpen as true.
            client.mConnection = conn;

            // Limit text messages to one less than the maximum response buffer size.
            int bufferSize = OrbGlobalSettings.getMaxResponseBuffer();
            // The limit is one below the response buffer size, so 4096 gives 4095. A size of 1 or
            // less is used unchanged, so 1 stays 1 rather than becoming 0.
            int maxTxtMsgSize = bufferSize > 1 ? bufferSize - 1 : bufferSize;
            client.mConnection.setMaxTextMessageSize(maxTxtMsgSize);

            client.onOpen();
        }

        @Override
        public final void onClose(int closeCode, String message) {
            OrbLogger.verbose(J7WebSocketClient.TAG, client.mEndpoint, "onClose");
            // Clearing the connection first makes isOpen false and makes queued sends and closes
            // skip it.
            client.mConnection = null;
            client.onClosed();

            // The counter is shared by all instances, so the decrement takes the same lock as
            // newWebSocketClient.
            synchronized(J7WebSocketClient.LOCK) {
                client.onCleaningUp();
            }
        }

        @Override
        public final void onMessage(String data) {
            OrbLogger.debug(J7WebSocketClient.TAG, client.mEndpoint, "onMessage", data);
            client.onMessage(data);
        }

        @Override
        public final void onMessage(byte[] data, int offset, int length) {
            OrbLogger.warn(J7WebSocketClient.TAG, client.mEndpoint, "onMessage(binary frame)");

            // Binary frames are not handled. Unless the settings say to ignore them, the
            // connection is closed.
            if (OrbGlobalSettings.WebSocketSettings.shouldIgnoreBinaryFrames() == false) {
                client.close();
            }
        }
    }
}
