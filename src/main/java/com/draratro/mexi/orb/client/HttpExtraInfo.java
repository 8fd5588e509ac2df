package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * Protocol information passed as a parameter in {@link ConnectionHandler#onOpen(OrbClient, ExtraInfo)}
 */
public class HttpExtraInfo implements ExtraInfo {
    @Override
    public Protocol protocol() {
        // Always HTTP_POST, whatever the endpoint URI or request.
        return Protocol.HTTP_POST;
    }
}
