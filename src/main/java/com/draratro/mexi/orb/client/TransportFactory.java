package com.draratro.mexi.orb.client;

/**
 * Transport factory for instantiating {@link Transport}.
 */
interface TransportFactory {

    /**
     * Creates new transport instance configured for connection handling with {@link OrbClient}.
     *
     * @param parent an ORB client instance that requires to communicate with ORB server.
     * @param internal an internal connection handler from ORB client.
     * @return created transport instance.
     * @throws UnsupportedProtocolException thrown if this factory can not create proclaimed type of the Transport.
     */
    Transport create(OrbClient parent, InternalConnectionHandler internal) throws UnsupportedProtocolException;

}
