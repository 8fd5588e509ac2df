package com.draratro.mexi.orb.client;

/**
 * Communication between {@link Transport} and {@link TransportHolder}
 */
interface InternalConnectionHandler {
    /**
     * Notifies the communication is closed by some reasons.
     */
    void onClose();

    /**
     * Notifies the communication is opened correctly.
     */
    void onOpen();
}
