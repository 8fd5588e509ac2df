/*
 * Turns a JSON result array into a call on a SetFNumberCallback, as a CallbackProxy built on the
 * shared Callbacks. handleResult needs a one-element array and passes that element, read as an
 * int, to returnCb. A null array, a wrong length or an unreadable element is reported through
 * handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;

import org.json.JSONArray;

class PMMInterfacesClient$160 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetFNumberCallback val$orbCallbacks;

    PMMInterfacesClient$160(PMMInterfacesClient client, Callbacks callbacks, SetFNumberCallback setFNumberCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setFNumberCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Checking the length first means index 0 is read only when it exists; for example, []
        // fails here and never reaches getInt.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // For a reply of [1], returnCb receives 1.
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
