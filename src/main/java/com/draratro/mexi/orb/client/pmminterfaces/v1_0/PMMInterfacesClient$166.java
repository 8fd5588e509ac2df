/*
 * Turns a JSON result array into a call on a SetLoopRecTimeCallback, as a CallbackProxy built on
 * the shared Callbacks. handleResult accepts only an empty array and then calls returnCb with no
 * arguments. A null or non-empty array is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$166 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetLoopRecTimeCallback val$orbCallbacks;

    /**
     * The Callbacks go to CallbackProxy, and the typed callback is kept for handleResult.
     */
    PMMInterfacesClient$166(PMMInterfacesClient client, Callbacks callbacks, SetLoopRecTimeCallback setLoopRecTimeCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setLoopRecTimeCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Null and non-empty replies such as [2] share the one fixed message.
        if (result == null || result.length() != 0) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
