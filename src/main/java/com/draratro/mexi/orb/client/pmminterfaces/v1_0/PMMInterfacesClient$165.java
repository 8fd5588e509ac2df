/*
 * Turns a JSON result array into a call on a SetLiveviewFrameInfoCallback, as a CallbackProxy
 * built on the shared Callbacks. handleResult accepts only an empty array and then calls returnCb
 * with no arguments. A null or non-empty array goes to handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$165 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetLiveviewFrameInfoCallback val$orbCallbacks;

    PMMInterfacesClient$165(PMMInterfacesClient client, Callbacks callbacks, SetLiveviewFrameInfoCallback setLiveviewFrameInfoCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setLiveviewFrameInfoCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Only [] is valid here; any element at all, as in [1], makes the reply illegal.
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
