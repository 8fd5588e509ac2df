/*
 * Picks the transport for an OrbClient from its endpoint URI scheme, handing it the handler that
 * receives open and close notices.
 */
package com.draratro.mexi.orb.client;

/**
 * The standard TransportFactory implementation available in the ORB library
 */
public class DefaultTransportFactory implements TransportFactory {
    @Override
    public Transport create(OrbClient orbClient,
                            InternalConnectionHandler handler) throws UnsupportedProtocolException {
        String scheme = orbClient.getEndPoint().getScheme();

        // The comparison is exact and case-sensitive, so "HTTP" or "wss" reach the exception
        // below.
        if (scheme.equals("http")) {
            return new AsyncHttpClient(orbClient, handler);
        } else if(scheme.equals("ws")) {
            return new WebSocketClient(orbClient, handler);
        }
        throw new UnsupportedProtocolException();
    }
}
