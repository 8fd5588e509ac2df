package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.util.Map;

/**
 * This is a part of WebAPI client internal library, which provides
 * transport layer to WebAPI library.
 *
 */
interface TransportClient
{
    /** Send a request **/
    Status send(OrbClient.ResultHandler handler, int id, String data, int timeout,
                PeerContext session, Map headers);

    void close();

    /**
     * Timeout in milliseconds applied to connection attempts.
     */
    void setConnectTimeout(int msec);

    boolean onMessageProtocolError();
}
