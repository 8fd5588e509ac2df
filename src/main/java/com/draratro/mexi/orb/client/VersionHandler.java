package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Call-back interface to receive the list of supported ORB versions.
 */
public interface VersionHandler extends CallbackHandler {
    /**
     * Receives the supported versions.
     * 
     * @param versions Array of versions supported by the ORB server.
     */
    void handleVersions(String[] versions);
}
