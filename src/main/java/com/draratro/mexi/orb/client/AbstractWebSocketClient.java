/*
 * Matches WebSocket responses to the requests that caused them and routes other incoming messages
 * to a notification handler, while subclasses do the socket work through sendMessage and isOpen.
 * send registers an ApiInfo under the request id in mRequestMap, optionally arms a timeout, then
 * writes the body. When a response arrives, onMessage takes that entry out and hands the parsed
 * JSON to its ResultHandler. mRequestMap is the shared state, guarded by synchronizing on the map
 * itself, and an entry is removed by whichever of a response, its timeout, close or onClosed gets
 * the lock first. onOpen, onMessage and onClosed are the entry points for socket events.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.net.URI;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base implementation of WebSocket message handling.
 *
 */
abstract class AbstractWebSocketClient implements Transport {
    private static final String TAG = AbstractWebSocketClient.class.getSimpleName();
    private final URI mEndpoint;
    private final InternalConnectionHandler mConnHandler;
    /**
     * Pending requests keyed by request id; every access synchronizes on this object, and handlers
     * are called outside the lock except in onClosed.
     */
    private final RequestIDStore<ApiInfo> mRequestMap;
    /**
     * Set and cleared without locking; handleMethod reads it once into a local.
     */
    private NotificationMethodHandler mMethodHandler;
    protected final PeerContext mSession;
    /**
     * Shared by every instance, so getExtraInfo returns the same object for all WebSocket clients.
     */
    private static final WebSocketExtraInfo EXTRA = new WebSocketExtraInfo();

    /**
     * @param client non-null
     */
    public AbstractWebSocketClient(OrbClient client, InternalConnectionHandler connHandler) {
        this.mEndpoint = client.getEndPoint();
        this.mConnHandler = connHandler;
        this.mRequestMap = client.getPolicy().newIntKeyMap(ApiInfo.class);
        this.mSession = client.getPeerContext();
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#close()
     */
    @Override
    public void close() {
        // Pending requests are dropped without calling their handlers, unlike onClosed, and the
        // connection handler is not told.
        synchronized (mRequestMap) {
            mRequestMap.clear();
        }
        mMethodHandler = null;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#getProtocol()
     */
    @Override
    public Protocol getProtocol() {
        return Protocol.WEBSOCKET;
    }

    /**
     * Fails all pending requests and notifies the connection handler.
     */
    public void onClosed() {
        // Each pending handler gets TRANSPORT_DISCONNECTED while the lock is held, so a concurrent
        // response or timeout finds no entry and cannot deliver a second result.
        synchronized (mRequestMap) {
            for (ApiInfo value : mRequestMap.values()) {
                value.handler.onError(Status.TRANSPORT_DISCONNECTED);
            }
            mRequestMap.clear();
        }
        // Runs after the map has been emptied, so the connection handler sees no pending requests.
        mConnHandler.onClose();
    }

    /**
     * Dispatches a received text message as a response or a notification.
     */
    public void onMessage(String data) {
        try {
            final JSONObject jsonObj = JsonUtil.parseObject(data);

            // An id above zero marks a response; optInt yields 0 when id cannot be read as a
            // number, so {"id":0,"method":"m"} falls through to the notification check.
            if (jsonObj.has("id") && jsonObj.optInt("id") > 0) {
                handleResponse(jsonObj);
            } else if (jsonObj.has("method")) {
                handleMethod(jsonObj);
            } else {
                // A message with neither a positive id nor a method counts as a protocol error.
                OrbLogger.warn(TAG, mEndpoint, "Unknown type of message", data);
                onMessageProtocolError();
            }
        } catch (JSONException e) {
            OrbLogger.warn(TAG, mEndpoint, "Failed to get request ID");
            onMessageProtocolError();
        }
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#onMessageProtocolError()
     */
    @Override
    public boolean onMessageProtocolError() {
        // Unless the global setting says to ignore violations, the whole transport is closed,
        // dropping every pending request; true is returned either way.
        if (!OrbGlobalSettings.WebSocketSettings.shouldIgnoreScalarProtocolViolations()) {
            close();
        }
        return true;
    }

    /**
     * Notifies the connection handler that the connection is open.
     */
    public void onOpen() {
        mConnHandler.onOpen();
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#open()
     */
    @Override
    public Status open() {
        // Clears leftovers from an earlier session so old entries cannot match new responses;
        // always reports OK.
        synchronized (mRequestMap) {
            mRequestMap.clear();
        }
        return Status.OK;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#send(com.draratro.mexi.orb.client.OrbClient.ResultHandler, int,
     *      java.lang.String, int, java.util.Map)
     */
    @Override
    public Status send(final OrbClient.ResultHandler handler, final int id, final String body,
            final int timeout, final Map<String, String> headers) {
        // Built before the lock so only the open check and registration run under it.
        ApiInfo info = new ApiInfo(handler, timeout);

        synchronized (mRequestMap) {
            // A closed socket rejects the request with ILLEGAL_STATE before anything is registered
            // or timed.
            if (!isOpen()) {
                return Status.ILLEGAL_STATE;
            }
            // Registered before the message is written, so a response that arrives at once already
            // finds its entry.
            mRequestMap.append(id, info);
        }

        // Armed before sending; if the response wins, the timer later finds no entry and does
        // nothing.
        startTimer(info, id);
        OrbLogger.verbose(TAG, mEndpoint, "ResponseTimeout", timeout + "[msec]");

        return sendMessage(id, body);
    }

    /**
     * Writes the body over the socket; send calls it only after the request is registered.
     */
    public abstract Status sendMessage(final int id, final String body);

    /**
     * @see com.draratro.mexi.orb.client.Transport#setReceivedMethodHandler(com.draratro.mexi.orb.client.NotificationMethodHandler)
     */
    @Override
    public void setReceivedMethodHandler(NotificationMethodHandler handler) {
        mMethodHandler = handler;
    }

    /**
     * @return true if given WebSocket is open. false otherwise.
     */
    public abstract boolean isOpen();

    /**
     * @see com.draratro.mexi.orb.client.Transport#getExtraInfo()
     */
    @Override
    public WebSocketExtraInfo getExtraInfo() {
        return EXTRA;
    }

    /**
     * Handles notification method.
     *
     * @param jsonObj
     */
    private void handleMethod(final JSONObject jsonObj) {
        // Read once so a concurrent close or setReceivedMethodHandler(null) cannot clear it
        // between the check and the call; with no handler the notification is discarded.
        final NotificationMethodHandler handler = mMethodHandler;
        if (handler != null) {
            handler.handleNotificationMethod(jsonObj);
        }
    }

    /**
     * Handles response message.
     *
     * @param jsonObj
     * @throws JSONException
     */
    private void handleResponse(final JSONObject jsonObj) throws JSONException {
        final int id = jsonObj.getInt("id");
        ApiInfo info;

        synchronized (mRequestMap) {
            info = mRequestMap.get(id);
            // Responses with an unknown id, for example one that already timed out or was cleared
            // by close, are ignored.
            if (info == null) {
                return;
            }
            // Removed under the lock so the timeout task cannot also report this id; the handler
            // runs after the lock is released.
            mRequestMap.delete(id);
        }
        info.handler.onResponse(jsonObj);
    }

    /**
     * Launches timeout timer to this API.
     *
     * @param info
     * @param id
     */
    private void startTimer(final ApiInfo info, final int id) {
        // A timeout of zero or less arms no timer; the request then waits for a response, close or
        // onClosed.
        if (info.timeout <= 0) {
            return;
        }
        OrbLogger.verbose(TAG, mEndpoint, "start timeout timer for request ID " + id);
        // Counts armed timers for this entry; the task fails the request only when its decrement
        // reaches zero, e.g. with one timer 1 becomes 0 and RESPONSE_TIMEOUT is delivered.
        ++info.timeoutCount;
        ThreadingUtil.setTimeoutTask(new Runnable() {
            public void run() {
                ApiInfo key;
                synchronized (mRequestMap) {
                    // Looks up by id rather than using info, so a request already answered or
                    // cleared leaves the task with nothing to do.
                    key = mRequestMap.get(id);
                    if (key == null) {
                        return;
                    }
                    if (--key.timeoutCount > 0) {
                        return;
                    }
                    mRequestMap.delete(id);
                }
                OrbLogger.warn(TAG, mEndpoint, "Response timeout has come for request ID " + id);
                key.handler.onError(Status.RESPONSE_TIMEOUT);
            }
        }, info.timeout);
    }

    /**
     * Holds some WebSocket API information.
     *
     */
    public static final class ApiInfo {
        /**
         * Number of armed timers for this request that have not yet expired.
         */
        private int timeoutCount = 0;
        private final OrbClient.ResultHandler handler;
        private final int timeout;

        private ApiInfo(OrbClient.ResultHandler handler, int timeout) {
            this.handler = handler;
            this.timeout = timeout;
        }
    }
}
