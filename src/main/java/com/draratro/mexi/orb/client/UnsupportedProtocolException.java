package com.draratro.mexi.orb.client;

/**
 * Exception class which represents the camera does not support ORB via proclaimed protocol.
 */
public class UnsupportedProtocolException extends Exception {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -7060565617723601929L;
}
