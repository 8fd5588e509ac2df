package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;
import com.draratro.mexi.webapi.DualKeyMap;
import com.draratro.mexi.webapi.MethodInfo;
import com.draratro.mexi.webapi.NotificationStatusRequest;
import com.draratro.mexi.webapi.NotificationStatusResponse;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonArgumentException;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RPC Client to access remote services
 *
 */
public abstract class OrbClient {
    private static final String TAG = "OrbClient";

    private URI mURI;

    /**
     * Default value which signifies the timeout value is not specified
     * by caller.
     *
     */
    protected static final int TIMEOUT_UNSPECIFIED = Integer.MIN_VALUE;

    private final PeerContext mPeerContext;

    private final OrbClientPolicy mPolicy;

    /**
     * Keyed by (method, version) of incoming notifications. The "method" field is matched against
     * the serviceName given to setNotificationProxy.
     */
    private final DualKeyMap<String, String, NotificationProxy> mNotificationHandlers;

    /**
     * Default response timeout in millisecond.
     */
    private int mDefaultResponseTimeout;

    private final TransportHolder mTransportHolder;

    /**
     * Runs on the transport's receive path. It only validates the message and hands the work to
     * mPolicy, as NotificationMethodHandler requires.
     */
    private final NotificationMethodHandler mMethodHandler = new NotificationMethodHandler() {
        @Override
        public void handleNotificationMethod(final JSONObject jsonBody) {
            try {
                // isNull is true for absent keys and JSON null alike. The instanceof checks reject
                // method and version values that are not strings.
                if (jsonBody.isNull("method")
                        || jsonBody.isNull("version")
                        || jsonBody.isNull("params")
                        || !(jsonBody.get("method") instanceof String)
                        || !(jsonBody.get("version") instanceof String)) {
                    OrbLogger.warn(TAG, mURI, "ignore illegal params notification");
                    // Malformed notifications are reported to the transport holder as protocol
                    // errors. Its return value is not used here.
                    mTransportHolder.onMessageProtocolError();
                    return;
                }

                final String method = jsonBody.getString("method");
                final String version = jsonBody.getString("version");
                // A "params" value that is not an array throws JSONException, which is reported as
                // a protocol error below.
                final JSONArray params = jsonBody.getJSONArray("params");

                // Exactly one params element is accepted: [{"a":1}] passes, while [] or [{},{}] is
                // rejected.
                if (method == null || version == null || params == null || params.length() != 1) {
                    OrbLogger.warn(TAG, mURI, "ignore illegal params notification");
                    mTransportHolder.onMessageProtocolError();
                    return;
                }

                final NotificationProxy proxy = mNotificationHandlers.get(method, version);
                // An unregistered (method, version) pair is only logged; it does not count as a
                // protocol error.
                if (proxy == null) {
                    OrbLogger.warn(TAG, mURI, "Notification handler is not registered", method + " - " + version);
                    return;
                }

                // Invoke callback in app-specified policy
                mPolicy.callback(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the runnable runs, because the connection may have
                        // closed after the notification was queued.
                        if (!isOpen()) {
                            OrbLogger.verbose(TAG, mURI, "Suppress notification for closed transport");
                            return;
                        }
                        OrbLogger.debug(TAG, mURI, "OnNotify", method + " - " + version);
                        try {
                            // A null first element takes the same path as a parse failure: it is
                            // logged and dropped, and no protocol error is reported.
                            JSONObject paramObject = JsonUtil.getObject(params, 0);
                            if (paramObject == null)
                                throw new JsonArgumentException("empty notification");
                            proxy.handleNotification(paramObject);
                        } catch (JsonArgumentException e) {
                            OrbLogger.warn(TAG, mURI, "Failed to parse notification", jsonBody.toString());
                        }
                    }
                });
            } catch (JSONException e) {
                // Any JSONException from the reads above lands here and counts as a protocol
                // error.
                OrbLogger.warn(TAG, mURI, "Failed to parse notification", jsonBody.toString());
                mTransportHolder.onMessageProtocolError();
            }
        }
    };

    /**
     * Transport callback for one request. onError(Status) carries an ORB status; onError(int)
     * carries a raw HTTP status code.
     */
    public interface ResultHandler {
        public void onError(final Status err);
        public void onResponse(final JSONObject responseJson);
        public void onError(final int http_status_code);
    }

    public OrbClient(URI uri) {
        // Without a session context, request IDs come from the shared SessionLessContext.
        this(SessionLessContext.getInstance(), uri);
    }

    public OrbClient(URI uri, SessionContext sessionContext) {
        this(sessionContext, uri);
    }

    /**
     * Both public constructors lead here, and ArgsCheck rejects a null context or URI.
     */
    private OrbClient(PeerContext peerContext, URI uri) {
        ArgsCheck.rejectNull(peerContext, uri);
        mURI = uri;

        mPeerContext = peerContext;
        // The policy and default timeout are read once, so later changes to OrbGlobalSettings do
        // not reach this client.
        mPolicy = OrbGlobalSettings.getClientPolicy();

        mNotificationHandlers
                = new DualKeyMap<String, String, NotificationProxy>();
        mDefaultResponseTimeout = OrbGlobalSettings.getDefaultResponseTimeout();
        mTransportHolder = new TransportHolder(this, mURI);
    }

    /**
     * Builds the JSON-RPC request body for the specified request
     */
    private static String createRequest(
            String method, Integer id, String paramsString, String version) {
        // Values are concatenated without JSON escaping, so method and version must not contain
        // quotes or backslashes. For example, ("getVersions", 3, "[]", "1.0") gives
        // {"method":"getVersions","params":[],"id":3,"version":"1.0"}.
        return "{"
                + "\"method\":\"" + method + "\","
                + "\"params\":" + paramsString + ","
                + "\"id\":" + id + ","
                + "\"version\":\"" + version + "\""
                + "}";
    }

    /**
     * Parse JSON response and call handler. If failed returns "ILLEGAL_RESPONSE".
     */
    private void handleJsonResponse(
            final CallbackProxy respHandler, final int id, final JSONObject responseJson) {
        try {
            OrbLogger.verbose(TAG, mURI, "handleJsonResponse for request ID " + id);

            // Response cannot have 'error' and 'status' at a time. If exists, it is an error.
            if (responseJson.has("error")) {
                // Keys are checked in the order "error", "status", "result", "results". For error
                // and status the value must be a two-element [code, message] array, e.g.
                // [3,"msg"]. For result and results any array is passed on.
                final JSONArray array = JsonUtil.getArray(responseJson, "error");
                if (array.length() != 2) throw new JsonArgumentException("Array length mismatch");
                handleStatus(respHandler, id, JsonUtil.getInt(array, 0), JsonUtil.getString(array, 1));
            } else if (responseJson.has("status")) {
                final JSONArray array = JsonUtil.getArray(responseJson, "status");
                if (array.length() != 2) throw new JsonArgumentException("Array length mismatch");
                handleStatus(respHandler, id, JsonUtil.getInt(array, 0), JsonUtil.getString(array, 1));
            } else if (responseJson.has("result")) {
                handleResult(respHandler, JsonUtil.getArray(responseJson, "result"));
            } else if (responseJson.has("results")) {
                handleResult(respHandler, JsonUtil.getArray(responseJson, "results"));
            } else {
                OrbLogger.warn(TAG, mURI,
                        "response does NOT have any of following keys. \"result\"/\"results\"/\"error\"/\"status\" " + id);
                // The handler gets ILLEGAL_RESPONSE only when onMessageProtocolError() returns
                // false.
                if (!mTransportHolder.onMessageProtocolError()) {
                    handleStatus(respHandler, id, Status.ILLEGAL_RESPONSE);
                }
            }
        } catch (JsonArgumentException e) {
            OrbLogger.warn(TAG, mURI, "Caught JSON parsing exception for request ID " + id);
            // The same rule applies when an error, status or result value cannot be parsed.
            if (!mTransportHolder.onMessageProtocolError()) {
                handleStatus(respHandler, id, Status.ILLEGAL_RESPONSE);
            }
        }
    }

    /**
     * Calls {@link CallbackProxy#handleResult} on the configured callback policy
     */
    private void handleResult(final CallbackProxy respHandler, final JSONArray ret) {
        // Invoke callback in app-specified policy
        mPolicy.callback(new Runnable() {
            @Override
            public void run() {
                // Runs on the policy's callback thread. A decoding failure in the proxy becomes
                // ILLEGAL_RESPONSE without a protocol error.
                try {
                    respHandler.handleResult(ret);
                } catch (JsonArgumentException e) {
                    OrbLogger.warn(TAG, mURI, "Caught JSON parcing error: ", ret.toString());
                    respHandler.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(),
                            Status.ILLEGAL_RESPONSE.toMessage());
                }
            }
        });
    }

    private void handleStatus(final CallbackProxy respHandler, final int id, Status status) {
        handleStatus(respHandler, id, status.toInt(), status.toMessage());
    }

    private void handleStatus(final CallbackProxy respHandler, final int id, final int status, final String msg) {
        // Every non-result outcome is logged at warn level, including status arrays sent by the
        // peer.
        OrbLogger.warn(TAG, mURI, "handleStatus for request ID " + id, msg);

        // Invoke callback in app-specified policy
        mPolicy.callback(new Runnable() {
            @Override
            public void run() {
                respHandler.handleStatus(status, msg);
            }
        });
    }

    /**
     * Invokes an async JSON RPC call to the specified endpoint and return results via handler or
     * handleState.
     *
     * Waits for a "result" message with the same ID
     * - If "result" arrives: the result array is passed to the handler.
     * - If "error" arrives: the error code and message are passed to handleStatus.
     *
     * @return status
     */
    public Status call(
            String method,
            JSONArray paramsArray,
            String version,
            CallbackProxy respHandler,
            int timeout) {
        return callWithHeader(method, paramsArray, version, respHandler, null, timeout);
    }

    /**
     * Invokes an async JSON RPC call to the specified endpoint and return results via handler or
     * handleState.
     *
     * Waits for a "result" message with the same ID.
     *
     * - If "result" arrives: the result array is passed to the handler.
     * - If "error" arrives: the error code and message are passed to handleStatus.
     *
     * @param method name of method
     * @param paramsArray param array
     * @param version version
     * @param respHandler proxy to handle response internally in ORB library
     * @param headerField header field
     * @param timeout response timeout, or {@link #TIMEOUT_UNSPECIFIED} for the default
     * @return status
     *
     */
    public Status callWithHeader(
            String method,
            JSONArray paramsArray,
            String version,
            CallbackProxy respHandler,
            Map<String, String> headerField,
            int timeout) {
        // Null arguments are rejected before the open check. headerField may be null.
        ArgsCheck.rejectNull(method, paramsArray, version, respHandler);

        // Only OPENED passes; nothing is queued while the connection is OPENING.
        if (!isOpen()) {
            OrbLogger.warn(TAG, mURI, "Transport is closed", method + " " + version);
            return Status.ILLEGAL_STATE;
        }

        // Generate ID
        final int id = getPeerContext().getNextRequestID();

        int handlerTimeout = mDefaultResponseTimeout;

        // The sentinel is Integer.MIN_VALUE and is replaced by the default read at call time. A
        // timeout of 0 is passed through unchanged.
        if (timeout == TIMEOUT_UNSPECIFIED) {
            timeout = handlerTimeout;
        }
        // Any other negative value throws here, after an ID has already been drawn, so a rejected
        // call still uses up one ID.
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout value is less than zero.");
        }

        final String content = createRequest(method, id, paramsArray.toString(), version);
        OrbLogger.debug(TAG, mURI, "Request transport to send data: " + content);

        // send() returns the status of the call itself; the outcome of the request arrives later
        // through this ResultHandler.
        return mTransportHolder.getTransport().send(new ResultHandler() {
            public void onError(Status status) {
                // Callbacks that arrive after close are dropped, so respHandler may never hear
                // back for a request that was in flight.
                if (!isOpen()) {
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                    return;
                }
                handleStatus(respHandler, id, status);
            }

            public void onResponse(JSONObject obj) {
                if (!isOpen()) {
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                    return;
                }
                handleJsonResponse(respHandler, id, obj);
            }

            public void onError(int status_code) {
                if (!isOpen()) {
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                    return;
                }
                // The raw HTTP status code becomes the status number, with an empty message.
                handleStatus(respHandler, id, status_code, "");
            }
        }, id, content, timeout, headerField);
    }

    /**
     * Removes all registered {@link NotificationProxy} instances
     *
     */
    public void clearNotificationHandlers() {
        mNotificationHandlers.clear();
    }

    /**
     * Closes the connection with the peer terminal.
     *
     */
    public void close() {
        mTransportHolder.close();
    }

    /**
     * Encodes the specified string to Base64 string.
     *
     * @param str The specified string.
     * @return Encoded Base64 string.
     *
     */
    public final String encodeBase64(final String str) {
        return mPolicy.encodeBase64(str);
    }

    /**
     * Returns connection state of this {@link OrbClient} instance
     */
    public ConnectionState getConnectionState() {
        return mTransportHolder.getConnectionState();
    }

    /**
     * Returns the current default timeout value for getting response of requested method call.
     *
     */
    public final int getDefaultResponseTimeout() {
        return mDefaultResponseTimeout;
    }

    /**
     * Returns the endpoint URI which this endpoint accesses.
     *
     */
    public URI getEndPoint() {
        return mURI;
    }

    /**
     * Provides the additional information of connection
     * returns instance of {@link ExtraInfo} subclass
     */
    public ExtraInfo getExtraInfo()  {
        return mTransportHolder.getTransport().getExtraInfo();
    }

    /**
     * Calls "getMethodTypes" of the specified service end point to which
     * the connection is created for the service name/version specified.
     *
     * @param serviceName the service name
     * @param callback {@link MethodTypesHandler} instance
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see MethodTypesHandler
     */
    public Status getMethodTypes(final String serviceName,
                                       final MethodTypesHandler callback) {
        return getMethodTypes(serviceName, callback, TIMEOUT_UNSPECIFIED);
    }

    /**
     * Return internal peer context
     */
    public final PeerContext getPeerContext() {
        return mPeerContext;
    }

    /**
     * Return OrbClientPolicy instance
     */
    public final OrbClientPolicy getPolicy() {
        return mPolicy;
    }

    /**
     * Provides the communication protocol to the transport medium.
     * higher layers should not infer protocol string from URI scheme.
     */
    public Protocol getProtocol()  {
        return mTransportHolder.getTransport().getProtocol();
    }

    /**
     * Calls "getVersions" of the specified service end point to which the
     * connection is created for the service name/version specified.
     *
     * @param callback {@link VersionHandler} instance
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see VersionHandler
     */
    public Status getVersions(final VersionHandler callback) {
        return getVersions(callback, TIMEOUT_UNSPECIFIED);
    }

    /**
     * Check if ORB is open for commands.
     */
    public boolean isOpen() {
        return mTransportHolder.isOpen();
    }

    /**
     * Opens the connection to the peer. Obtained result can be obtained by
     * callback methods in {@link ConnectionHandler}.
     *
     * @param handler connection processing result is passed to this handler.
     * @return status of starting the connection
     */
    public Status open(ConnectionHandler handler) {
        // The notification handler is set before opening, so the holder has it from the start of
        // the connection.
        mTransportHolder.setNotificationMethodHandler(mMethodHandler);
        return mTransportHolder.open(handler);
    }

    /**
     * Removes the currently installed connection handler.
     *
     */
    public void removeConnectionHandler() {
        mTransportHolder.removeConnectionHandler();
    }

    /**
     * Sets the timeout for connection. If setting value is less than zero, it
     * throws {@link IllegalArgumentException}.
     *
     * @param timeout Time to timeout in millisecond. The value settable is from
     *                0 to Integer.MAX_VALUE.
     *
     *
     */
    public void setConnectTimeout(int timeout) {
        // 0 is allowed and passed on to the transport holder unchanged.
        if (timeout < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        mTransportHolder.setConnectTimeout(timeout);
    }

    /**
     * Sets the default timeout value for getting response of requested method
     * call.
     *
     * @param defaultResponseTimeout Timeout in millisecond. The value settable is from 0 to
     *                               Integer.MAX_VALUE.
     *
     */
    public void setDefaultResponseTimeout(int defaultResponseTimeout) {
        if (defaultResponseTimeout < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        // Only calls made after this see the new value, since each call reads the default when it
        // starts.
        mDefaultResponseTimeout = defaultResponseTimeout;
    }

    /**
     * Registers the specified {@link NotificationProxy} to
     * handle notifications with same service name and version.
     *
     * If specified {@link NotificationProxy} is null, it removes
     * the previously registered {@link NotificationProxy} to
     * the specified service name and version.
     *
     * @param serviceName the service name
     * @param version the service version
     * @param notificationProxy {@link NotificationProxy} instance
     * @see NotificationProxy
     */
    public void setNotificationProxy(final String serviceName,
                                          final String version, NotificationProxy notificationProxy) {
        ArgsCheck.rejectNull(serviceName, version);
        // Passing null removes the entry for (serviceName, version).
        if (notificationProxy == null) {
            OrbLogger.debug(TAG, mURI, "Remove notification handler", serviceName + " - " + version);
            mNotificationHandlers.remove(serviceName, version);
        } else {
            OrbLogger.debug(TAG, mURI, "Set notification handler", serviceName + " - " + version);
            mNotificationHandlers.put(serviceName, version, notificationProxy);
        }
    }

    /**
     * Switches the current state of Notification.
     *
     * @param status {@link NotificationStatusRequest} instance
     * @param callback {@link NotificationStatusHandler} instance
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see NotificationStatusRequest
     * @see NotificationStatusHandler
     */
    public Status switchNotifications(final NotificationStatusRequest status,
                                      final NotificationStatusHandler callback) {
        return switchNotifications(status, callback, TIMEOUT_UNSPECIFIED);
    }

    /**
     * Calls "getMethodTypes" of the specified service end point to which the
     * connection is created for the service name/version specified.
     *
     * @param serviceName the service name
     * @param callback {@link MethodTypesHandler} instance
     * @param timeout timeout value for getting response of requested method call
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see #getMethodTypes(String, MethodTypesHandler)
     * @see #setDefaultResponseTimeout(int)
     * @see MethodTypesHandler
     */
    public Status getMethodTypes(final String serviceName,
                                             final MethodTypesHandler callback,
                                             int timeout) {
        ArgsCheck.rejectNull(serviceName, callback);
        JSONArray params = new JSONArray();
        params.put(serviceName);
        // "1.0" is the version of getMethodTypes itself, not of the service being queried.
        return call("getMethodTypes", params, "1.0", new CallbackProxy(callback){
            @Override
            public void handleResult(JSONArray resultArray) {
                OrbLogger.debug(TAG, mURI, "getMethodTypes: handleResult");
                ArrayList<MethodInfo> result = new ArrayList<MethodInfo>();
                for (int i = 0; i < resultArray.length(); ++i) {
                    try {
                        JSONArray obj = resultArray.getJSONArray(i);
                        // Each entry must be [name, [param types], [result types], version], e.g.
                        // ["getFoo",["string"],["int"],"1.0"]. Entries of another length are
                        // skipped silently. A non-array entry throws and fails the whole call.
                        if (obj == null || obj.length() != 4) continue;
                        JSONArray param = obj.getJSONArray(1);
                        String[] paramString = new String[param.length()];
                        for(int j = 0; j < param.length(); j++) {
                            paramString[j] = param.getString(j);
                        }

                        JSONArray response = obj.getJSONArray(2);
                        String[] responseString = new String[response.length()];
                        for (int j = 0; j < response.length(); j++) {
                            responseString[j] = response.getString(j);
                        }

                        // The instance initializer of this anonymous MethodInfo fills its fields.
                        // A JSONException from obj.getString is still caught below.
                        result.add(new MethodInfo(){
                            {
                                methodName = obj.getString(0);
                                parameterTypes = paramString;
                                resultTypes = responseString;
                                version = obj.getString(3);
                            }
                        });
                    } catch (JSONException e) {
                        OrbLogger.warn(TAG, mURI, "Caught JSON parsing error: " + resultArray.toString());
                        // One bad entry discards everything parsed so far, and returnCb is not
                        // called.
                        callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                Status.ILLEGAL_RESPONSE.toMessage());
                        return;
                    }
                }
                callback.returnCb(result.toArray(
                        new MethodInfo[result.size()]));
            }
        }, timeout);
    }

    /**
     * Calls "getVersions" of the specified service end point to which the connection is created
     * for the service name/version specified.
     *
     * @param callback {@link VersionHandler} instance
     * @param timeout timeout value for getting response of requested method call
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see #getVersions(VersionHandler)
     * @see #setDefaultResponseTimeout(int)
     * @see VersionHandler
     */
    public Status getVersions(final VersionHandler callback, int timeout) {
        ArgsCheck.rejectNull(callback);
        JSONArray params = new JSONArray();
        // getVersions is sent with an empty params array.
        return call("getVersions", params, "1.0", new CallbackProxy(callback){
            @Override
            public void handleResult(JSONArray array) {
                OrbLogger.debug(TAG, mURI, "getVersions: handleResult");
                // The result must be one element holding the version list: [["1.0","1.1"]] yields
                // {"1.0","1.1"}.
                if (array == null || array.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            Status.ILLEGAL_RESPONSE.toMessage());
                    return;
                }
                try {
                    JSONArray result = array.getJSONArray(0);
                    String[] stringArray = new String[result.length()];
                    for (int i = 0; i < result.length(); i++) {
                        stringArray[i] = result.getString(i);
                    }
                    callback.handleVersions(stringArray);
                } catch (JSONException e) {
                    OrbLogger.warn(TAG, mURI, "Caught JSON parcing error: " + array.toString());
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            Status.ILLEGAL_RESPONSE.toMessage());
                }
            }
        }, timeout);
    }

    /**
     * Switches the current state of Notification.
     *
     * @param status {@link NotificationStatusRequest} instance
     * @param callback {@link NotificationStatusHandler} instance
     * @param timeout timeout value for getting response of requested method call
     * @return {@link Status#OK} if the call succeeds, {@link Status#ILLEGAL_STATE} if
     *         {@link ConnectionState} is not {@link ConnectionState#OPENED}
     * @see #switchNotifications(NotificationStatusRequest, NotificationStatusHandler)
     * @see #setDefaultResponseTimeout(int)
     * @see NotificationStatusHandler
     */
    public Status switchNotifications(final NotificationStatusRequest status,
                                      final NotificationStatusHandler callback, int timeout) {
        ArgsCheck.rejectNull(callback);
        JSONArray params = new JSONArray();
        // The converted request object is the single params element.
        JsonUtil.put(params, NotificationStatusRequest.Converter.REF.toJson(status));
        return call("switchNotifications", params, "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray array) throws JsonArgumentException {
                        // Exactly one result object is expected. The message here replaces the
                        // usual ILLEGAL_RESPONSE text.
                        if (array == null || array.length() != 1) {
                            callback.handleStatus(
                                    Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                            return;
                        }
                        // A JsonArgumentException from getObject or fromJson propagates to
                        // OrbClient.handleResult, which reports ILLEGAL_RESPONSE.
                        NotificationStatusResponse result =
                                NotificationStatusResponse.Converter.REF.fromJson(JsonUtil.getObject(array, 0));
                        callback.handleNotificationStatus(result);
                    }
                }, timeout);
    }

}
