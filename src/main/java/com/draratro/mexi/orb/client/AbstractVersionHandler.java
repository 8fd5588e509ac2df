package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.VersionHandler;

/**
 * Abstract implementation of {@link VersionHandler} to make API-level code more
 * easily-extendable by clients.
 */
public abstract class AbstractVersionHandler extends DefaultCallbacks implements VersionHandler {

}
