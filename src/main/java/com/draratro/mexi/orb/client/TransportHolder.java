/*
 * Wraps one Transport and tracks its connection state, moving CLOSED to OPENING to OPENED to
 * CLOSING and back to CLOSED under mStateSync. The transport is built by the parent's policy
 * factory with this holder passed in as the InternalConnectionHandler, so the transport reports
 * back through onOpen and onClose. Those two methods update the state and post the user's
 * ConnectionHandler notification through the parent policy's callback. A close requested while
 * opening is deferred: the state becomes CLOSING, and onOpen then closes the transport.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;

import java.net.URI;

/**
 * Wrapper of {@link Transport} to handle the lifecycle of it.
 */
class TransportHolder implements InternalConnectionHandler {
    private static final String TAG = TransportHolder.class.getSimpleName();

    private final Object mStateSync = new Object();
    private ConnectionState mConnectionState = ConnectionState.CLOSED;

    private final Transport mTransport;
    private final URI mURI;

    private ConnectionHandler mConnHandler;
    private final OrbClient mParent;

    /**
     * Constructor
     *
     * @param parent parent ORB client instance.
     * @param target to be connected.
     *
     * @throws IllegalArgumentException the scheme of the end-point is not supported.
     */
    public TransportHolder(OrbClient parent, URI target) {
        mURI = target;
        // Used only for the debug log line at the end of the constructor.
        Protocol protocol = Protocol.fromScheme(mURI.getScheme());
        mParent = parent;

        try {
            // Passes this holder as the internal handler, so the created transport calls back into
            // onOpen and onClose here; a factory that rejects the protocol becomes an
            // IllegalArgumentException naming the parent endpoint's scheme.
            mTransport = mParent.getPolicy().mTransportFactory.
                    create(mParent, this);
        } catch (UnsupportedProtocolException e) {
            throw new IllegalArgumentException(mParent.getEndPoint().getScheme() + " is not supported.");
        }
        // Every new transport starts with the global default timeout; setConnectTimeout can
        // replace it later.
        mTransport.setConnectTimeout(OrbGlobalSettings.getDefaultConnectTimeout());
        OrbLogger.debug(TAG, target, "Created transport holder: " + protocol);
    }

    public void close() {
        synchronized (mStateSync) {
            switch (mConnectionState) {
                // The transport is not closed here; only the state is marked CLOSING, and onOpen
                // closes the transport once the pending open completes.
                case OPENING:
                    OrbLogger.warn(TAG, mURI, "close is requested while opening connection.");
                    mConnectionState = ConnectionState.CLOSING;
                    break;
                case OPENED:
                    OrbLogger.debug(TAG, mURI, "close");
                    mConnectionState = ConnectionState.CLOSING;
                    mTransport.close();
                    break;
                default:
                    OrbLogger.warn(TAG, mURI, "close does nothing in CLOSED or CLOSING state.");
                    break;
            }
        }
    }

    public ConnectionState getConnectionState() {
        return mConnectionState;
    }

    public final Transport getTransport() {
        return mTransport;
    }

    /**
     * Gets the destination of this connection.
     * @return A camera end-point information.
     */
    public final URI getURI() {
        return mURI;
    }

    public boolean isOpen() {
        return mConnectionState.isOpen();
    }

    @Override
    public void onClose() {
        synchronized (mStateSync) {
            OrbLogger.verbose(TAG, mURI, "onClose");
            // Returning to CLOSED is what lets open succeed again on this holder.
            mConnectionState = ConnectionState.CLOSED;
            mParent.getPolicy().callback(new Runnable() {
                @Override
                public void run() {
                    // The handler is cleared before it is notified, so it gets onClose once, and a
                    // later open starts with only the handler passed to it.
                    if (mConnHandler != null) {
                        ConnectionHandler connHandler = mConnHandler;
                        mConnHandler = null;
                        connHandler.onClose(mParent);
                    }
                }
            });
        }
    }

    public boolean onMessageProtocolError() {
        return mTransport.onMessageProtocolError();
    }

    @Override
    public void onOpen() {
        synchronized (mStateSync) {
            // A close arrived during OPENING; the state stays CLOSING until the transport calls
            // onClose, and the user handler never sees onOpen.
            if (mConnectionState == ConnectionState.CLOSING) {
                OrbLogger.warn(TAG, mURI, "force close opened connection according to the last request.");
                mTransport.close();
            } else {
                OrbLogger.verbose(TAG, mURI, "onOpen");
                mConnectionState = ConnectionState.OPENED;
                mParent.getPolicy().callback(new Runnable() {
                    @Override
                    public void run() {
                        // mConnHandler is read when the callback runs, not when it is posted, so a
                        // handler removed in between is not notified.
                        if (mConnHandler != null) {
                            mConnHandler.onOpen(mParent);
                        }
                    }
                });
            }
        }
    }

    public Status open(ConnectionHandler connHandler) {
        synchronized (mStateSync) {

            Status result;

            switch (mConnectionState) {
                case CLOSED:
                    OrbLogger.debug(TAG, mURI, "open transport");
                    // If the transport does not return OK, the earlier handler is put back; the
                    // state is left as already set.
                    ConnectionHandler original = mConnHandler;
                    mConnHandler = connHandler;
                    mConnectionState = ConnectionState.OPENING;
                    result = mTransport.open();
                    if (Status.OK != result) {
                        mConnHandler = original;
                    }
                    break;


                // OPENED falls through to default, so OPENED, OPENING and CLOSING all return
                // ILLEGAL_STATE.
                case OPENED:

                default:
                    OrbLogger.error(TAG, mURI, "open fails except CLOSED state.");
                    result = Status.ILLEGAL_STATE;
                    break;
            }

            return result;
        }
    }

    public void removeConnectionHandler() {
        mConnHandler = null;
    }

    public void setConnectTimeout(int msec) {
        OrbLogger.debug(TAG, mURI, "Set connect timeout: " + msec);
        mTransport.setConnectTimeout(msec);
    }


    /**
     * Set the ConnectionHandler.
     *
     * @param handler to be set
     */
    @Deprecated
    public void setConnectionHandler(ConnectionHandler handler) {
        mConnHandler = handler;
    }

    public void setNotificationMethodHandler(NotificationMethodHandler handler) {
        mTransport.setReceivedMethodHandler(handler);
    }
}
