/*
 * Base for adapters that pass status callbacks straight to a required CallbackHandler and leave
 * JSON result handling to subclasses.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;

import org.json.JSONArray;

/**
 * Skeleton of handler which forwards results to a {@link CallbackHandler}.
 * 
 */
public abstract class CallbackProxy {
    private final CallbackHandler mCallbacks;

    public CallbackProxy(CallbackHandler callbacks) {
        // Rejected up front so handleStatus never has to check for null.
        if (callbacks == null) {
            throw new IllegalArgumentException("Argument must not be null");
        }
        mCallbacks = callbacks;
    }

    public void handleStatus(int code, String errMsg) {
        mCallbacks.handleStatus(code, errMsg);
    }

    public abstract void handleResult(JSONArray result);
}
