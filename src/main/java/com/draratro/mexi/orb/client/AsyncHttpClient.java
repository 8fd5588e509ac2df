/*
 * Sends each request as its own HTTP POST on a background task and delivers the single JSON reply,
 * or an error, to that request's ResultHandler. send records the id in mRequestMap, builds a
 * BlockingHttpClient with JSON content type, cookies and caller headers, arms an optional timer
 * and runs the blocking post asynchronously. The post task and the timer both pass through
 * shouldRespond, which must remove the id under lock and get true from the request's OneWaySwitch
 * before the handler is called. close empties the id list so later results are dropped. open and
 * close only signal the connection handler, since no lasting connection is kept.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client which supports asynchronous request.
 *
 */
class AsyncHttpClient implements Transport {
    private static final String TAG = AsyncHttpClient.class.getSimpleName();
    private final URL mEndpoint;
    private final URI mEndpointURI;
    private final PeerContext mSession;
    private final InternalConnectionHandler mConnHandler;

    /**
     * Connect timeout in milliseconds handed to each new BlockingHttpClient; the default 0 gives
     * HttpURLConnection no connect limit.
     */
    private int mConnectTimeout = 0;

    /**
     * Ids of requests still awaiting a result, guarded by lock; a List rather than a set, so a
     * repeated id is stored twice.
     */
    private final List<Integer> mRequestMap = new ArrayList<Integer>();
    private final Object lock = new Object();

    /**
     * Shared by every request and unmodifiable, because BlockingHttpClient stores the list itself
     * rather than a copy.
     */
    private static final List<String> CONTENT_TYPE_HEADER = //
    Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("application/json");
        }
    });

    private static final List<String> CONNECTION_CLOSE_HEADER = //
    Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("close");
        }
    });

    private static final HttpExtraInfo EXTRA = new HttpExtraInfo();

    /**
     * @param client non-null
     */
    public AsyncHttpClient(OrbClient client, InternalConnectionHandler connHandler) {
        this.mEndpointURI = client.getEndPoint();
        try {
            this.mEndpoint = client.getEndPoint().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Malformed URL exception");
        }
        this.mConnHandler = connHandler;
        this.mSession = client.getPeerContext();
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#close()
     */
    @Override
    public void close() {
        // Runs on a new thread; clearing the ids makes any in-flight post or timer fail
        // shouldRespond, so no handler hears back after close.
        ThreadingUtil.runAsyncOnNewThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    mRequestMap.clear();
                }
                mConnHandler.onClose();
            }
        });
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#getProtocol()
     */
    @Override
    public Protocol getProtocol() {
        return Protocol.HTTP_POST;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#onMessageProtocolError()
     */
    @Override
    public boolean onMessageProtocolError() {
        // Does nothing and returns false, whereas the WebSocket transport may close and returns
        // true.
        return false;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#open()
     */
    @Override
    public Status open() {
        // No connection is made here; the handler is told it is open on the session's async runner
        // and OK is returned at once.
        ThreadingUtil.runAsync(mSession, new Runnable() {
            @Override
            public void run() {
                mConnHandler.onOpen();
            }
        });
        return Status.OK;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#send(com.draratro.mexi.orb.client.OrbClient.ResultHandler,
     *      int, java.lang.String, int, java.util.Map)
     */
    @Override
    public Status send(final OrbClient.ResultHandler handler, final int id, final String body,
            final int timeout, final Map<String, String> headers) {

        // Recorded before any timer or post starts, so neither can find the id missing.
        synchronized (lock) {
            mRequestMap.add(id);
        }

        final BlockingHttpClient http = new BlockingHttpClient(mSession, mConnectTimeout);
        // Defaults go in first; a caller header below replaces one only when the key matches
        // exactly, since the header map is a case-sensitive HashMap.
        http.addRequestField("Content-Type", CONTENT_TYPE_HEADER);
        if (!mSession.isHttpConnectionReuseEnabled()) {
            http.addRequestField("Connection", CONNECTION_CLOSE_HEADER);
        }
        // Cookies stored for this endpoint are sent, and the reply's headers update the store
        // below.
        http.setCookie(mSession.getCookies(mEndpointURI));

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                http.addRequestField(header.getKey(), header.getValue());
            }
        }
        /* header set finished */

        OneWaySwitch flag = new OneWaySwitch();
        // Armed before the post is scheduled; the same timeout is also the socket read timeout, so
        // either may report RESPONSE_TIMEOUT first.
        setTimeout(id, handler, timeout, flag);

        ThreadingUtil.runAsync(mSession, new Runnable() {
            @Override
            public void run() {
                String resp = null;
                try {
                    resp = http.httpPost(mEndpoint, body, timeout);

                    // Cookies are stored before the body is parsed, so they are kept even when the
                    // reply is dropped or rejected.
                    final Map<String, List<String>> headers = http.getResponseHeaders();
                    if (headers != null && headers.size() != 0) {
                        mSession.updateCookies(headers);
                    }

                    final JSONObject jsonObj = JsonUtil.parseObject(resp);
                    final int reqID = jsonObj.optInt("id");
                    // Checked after parsing; if the timer or close has already taken the id, the
                    // reply is discarded.
                    if (!shouldRespond(id, flag)) {
                        return;
                    }
                    // A reply with a different id, including one with no numeric id (optInt gives
                    // 0), is reported as ILLEGAL_RESPONSE.
                    if (reqID == id) {
                        handler.onResponse(jsonObj);
                    } else {
                        OrbLogger.warn(TAG, mEndpointURI, "Request ID mismatch");
                        handler.onError(Status.ILLEGAL_RESPONSE);
                    }
                } catch (HttpException e) {
                    if (shouldRespond(id, flag)) {
                        OrbLogger.warn(TAG, mEndpointURI, "HTTP error: " + e.getCode());
                        // When Status.valueOf yields Status.ANY the raw code is passed as an int;
                        // otherwise the mapped Status is passed.
                        if (Status.valueOf(e.getCode()) == Status.ANY) {
                            handler.onError(e.getCode());
                        } else {
                            handler.onError(Status.valueOf(e.getCode()));
                        }
                    }
                } catch (JSONException e) {
                    if (shouldRespond(id, flag)) {
                        OrbLogger.warn(TAG, mEndpointURI, "JSON parsing error: " + resp);
                        handler.onError(Status.ILLEGAL_RESPONSE);
                    }
                }
            }
        });

        return Status.OK;
    }

    /* sets timeout timer. */
    private void setTimeout(final int id, final OrbClient.ResultHandler handler, final int timeout,
            final OneWaySwitch flag) {
        // Zero or negative timeouts arm no timer.
        if (timeout <= 0) {
            return;
        }
        // Holds the handler only weakly, so a pending timer does not keep it reachable; if it was
        // collected the id is still removed but nobody is told.
        final WeakReference<OrbClient.ResultHandler> handlerRef =
                new WeakReference<OrbClient.ResultHandler>(handler);

        ThreadingUtil.setTimeoutTask(new Runnable() {
            public void run() {
                if (shouldRespond(id, flag)) {
                    OrbClient.ResultHandler handler = handlerRef.get();
                    if (handler != null) {
                        OrbLogger.warn(TAG, mEndpointURI, "Timeout");
                        handler.onError(Status.RESPONSE_TIMEOUT);
                    }
                }
            }
        }, timeout);
    }

    /* called to check if we should respond to user. */
    private boolean shouldRespond(final int id, OneWaySwitch flag) {
        synchronized (lock) {
            // remove(Object) is needed because remove(int) would drop by list index; with &&
            // isFirstAccess is consulted only when this id was still pending.
            return mRequestMap.remove(Integer.valueOf(id)) && flag.isFirstAccess();
        }
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#setReceivedMethodHandler(com.draratro.mexi.orb.client.NotificationMethodHandler)
     */
    @Override
    public void setReceivedMethodHandler(NotificationMethodHandler handler) {
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#setConnectTimeout(int)
     */
    @Override
    public void setConnectTimeout(int msec) {
        // Affects only requests sent afterwards, as each send builds a fresh BlockingHttpClient.
        mConnectTimeout = msec;
    }

    /**
     * @see com.draratro.mexi.orb.client.Transport#getExtraInfo()
     */
    @Override
    public HttpExtraInfo getExtraInfo() {
        return EXTRA;
    }
}
