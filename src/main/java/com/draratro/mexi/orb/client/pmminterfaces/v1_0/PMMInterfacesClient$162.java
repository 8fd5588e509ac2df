/*
 * Turns a JSON result array into a call on a SetInfraredRemoteControlCallback, as a CallbackProxy
 * built on the shared Callbacks. handleResult accepts only an empty array and then signals
 * completion through returnCb with no arguments. A null or non-empty array is reported through
 * handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;

import org.json.JSONArray;

class PMMInterfacesClient$162 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetInfraredRemoteControlCallback val$orbCallbacks;

    PMMInterfacesClient$162(PMMInterfacesClient client, Callbacks callbacks, SetInfraredRemoteControlCallback setInfraredRemoteControlCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setInfraredRemoteControlCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Here the reply must be empty, so [] proceeds and a reply such as [0] is rejected.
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
