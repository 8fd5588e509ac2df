/*
 * Turns a JSON result array into a call on a SetFocusModeCallback, as a CallbackProxy built on the
 * shared Callbacks. handleResult needs exactly one element, reads it as an int and passes it to
 * returnCb. A null array, a wrong length or an element that is not an int goes to handleStatus
 * with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$161 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetFocusModeCallback val$orbCallbacks;

    PMMInterfacesClient$161(PMMInterfacesClient client, Callbacks callbacks, SetFocusModeCallback setFocusModeCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setFocusModeCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Two elements, as in [0, 1], fail here just like null, before any value is read.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
