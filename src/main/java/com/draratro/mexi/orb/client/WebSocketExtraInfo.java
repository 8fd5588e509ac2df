/*
 * Reports WebSocket as the protocol for connections using this extra information.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * {@link ExtraInfo} for WebSocket.
 */
public class WebSocketExtraInfo implements ExtraInfo {
    @Override
    public Protocol protocol() {
        return Protocol.WEBSOCKET;
    }
}
