package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * Provides some additional information (transport medium specific) info, that will be
 * passed as a {@link ConnectionHandler#onOpen(OrbClient, ExtraInfo)} parameter
 */
public interface ExtraInfo {
    /**
     * Returns the transport medium protocol. The higher layers should not infer
     * protocol string from URI scheme.
     *
     */
    public Protocol protocol();
}
