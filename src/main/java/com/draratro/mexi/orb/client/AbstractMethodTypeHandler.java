package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.MethodTypeHandler;

/**
 * Abstract implementation of {@link MethodTypeHandler} to make API-level code
 * more easily-extendable by clients.
 */
public abstract class AbstractMethodTypeHandler extends DefaultCallbacks implements MethodTypeHandler {
}
