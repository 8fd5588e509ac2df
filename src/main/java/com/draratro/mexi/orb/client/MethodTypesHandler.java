package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.MethodInfo;

/**
 * Handles responses of calling "getMethodTypes" of "guide" service
 *
 */
public interface MethodTypesHandler extends CallbackHandler {
    /**
     * Invoked when results are available from {@link OrbClient#getMethodTypes}
     *
     * @param methodInfo Result (Array of parsed MethodInfo)
     * @see OrbClient#getMethodTypes
     */
    void returnCb(MethodInfo[] methodInfo);
}
