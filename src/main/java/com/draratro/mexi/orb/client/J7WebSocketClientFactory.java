/*
 * Makes the Jetty client factory hand out J7WebSocketClientCore instances that report their
 * sockets to the given RawConnectionExposure.
 */
package com.draratro.mexi.orb.client;

import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

class J7WebSocketClientFactory extends WebSocketClientFactory
{
    // Create instance of a WebSocketClient.
    WebSocketClient newWebSocketClient(RawConnectionExposure exposure)
    {
        return new J7WebSocketClientCore(this, exposure);
    }
}
