package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;

import java.util.Map;

/**
 * Protocol-specific connection. TransportHolder drives open and close and tracks the connection
 * state.
 */
interface Transport {

    ExtraInfo getExtraInfo();

    // Asynchronous call
    Status open();

    // Asynchronous call
    void close();

    Status send(OrbClient.ResultHandler handler, int id, String dest, int msec, Map<String, String> params);

    void setReceivedMethodHandler(NotificationMethodHandler methods);

    /**
     * Time in milliseconds. TransportHolder sets the global default when it is created.
     */
    void setConnectTimeout(int msec);

    Protocol getProtocol();

    /**
     * Called when the client receives an invalid ORB message.
     *
     * @return whether fallback attempt will occur
     */
    boolean onMessageProtocolError();
}
