/*
 * Turns a JSON result array into a call on a SetFlashModeCallback, as a CallbackProxy built on the
 * shared Callbacks. handleResult needs exactly one element, reads it as an int and hands it to
 * returnCb. A null array, a wrong length or an element that JsonUtil cannot read as an int goes to
 * handleStatus with ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$158 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetFlashModeCallback val$orbCallbacks;

    PMMInterfacesClient$158(PMMInterfacesClient client, Callbacks callbacks, SetFlashModeCallback setFlashModeCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setFlashModeCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // The length check comes before index 0 is read, so [] or [4, 7] is rejected with the
        // fixed message rather than reaching getInt.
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
