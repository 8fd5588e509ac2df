/*
 * Turns a JSON result array into a call on a SetSceneSelectionCallback, as a CallbackProxy built
 * on the shared Callbacks. handleResult accepts only an empty array and then calls returnCb with
 * no arguments. A null or non-empty array goes to handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$171 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetSceneSelectionCallback val$orbCallbacks;

    PMMInterfacesClient$171(PMMInterfacesClient client, Callbacks callbacks, SetSceneSelectionCallback setSceneSelectionCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setSceneSelectionCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Only [] is accepted; a reply carrying any value, such as [1], is treated as illegal.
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
