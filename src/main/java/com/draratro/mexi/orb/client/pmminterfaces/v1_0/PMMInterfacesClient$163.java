/*
 * Turns a JSON result array into a call on a SetIntervalTimeCallback, as a CallbackProxy built on
 * the shared Callbacks. handleResult accepts only an empty array and then calls returnCb with no
 * arguments. A null or non-empty array is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$163 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetIntervalTimeCallback val$orbCallbacks;

    /**
     * The Callbacks go to CallbackProxy, and the typed callback is stored so that handleResult can
     * report the outcome.
     */
    PMMInterfacesClient$163(PMMInterfacesClient client, Callbacks callbacks, SetIntervalTimeCallback setIntervalTimeCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setIntervalTimeCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // An empty array is the only accepted shape; null or [5] gets the fixed message.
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
