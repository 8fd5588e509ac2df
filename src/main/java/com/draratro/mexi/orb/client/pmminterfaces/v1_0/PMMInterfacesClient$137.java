/*
 * Completes a pause-streaming call for a PauseStreamingCallback. The reply must be an empty array.
 * When it is, returnCb is called with no arguments. A null reply or one with content is reported
 * through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$137 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final PauseStreamingCallback orbCallbacks;

    PMMInterfacesClient$137(PMMInterfacesClient client, Callbacks callbacks, PauseStreamingCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Here the expected length is zero, not one. A reply holding one element is therefore
        // refused.
        if ((array == null) || (array.length() != 0)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // Nothing is parsed from the array. Only a JsonArgumentException thrown by returnCb leads
        // to the catch.
        try {
            this.orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
