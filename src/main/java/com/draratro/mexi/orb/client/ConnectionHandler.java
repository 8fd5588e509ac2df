package com.draratro.mexi.orb.client;

/**
 * Interface for connection-related event such as "getting connected".
 *
 */
public interface ConnectionHandler {

    /**
     * Both callbacks receive the client whose connection changed.
     */
    public void onOpen(OrbClient base);

    public void onClose(OrbClient base);
}
