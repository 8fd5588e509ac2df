/*
 * Turns the one-element JSON reply of a steady mode query into a string array for
 * GetSupportedSteadyModeCallback.returnCb. A null, wrongly sized or unconvertible reply is
 * reported through handleStatus with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;

import org.json.JSONArray;

class GetSupportedSteadyModeCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedSteadyModeCallback callback;

    GetSupportedSteadyModeCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedSteadyModeCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // For example, a reply of length 0 or 2 fails here with "Invalid length or null", while a
        // reply of length 1 goes on to conversion, which can still fail below.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(JsonUtil.getStringArray(result, 0));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
