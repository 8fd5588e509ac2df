/*
 * Adapts a raw JSON result array into a call on a CancelEditingCallback. An empty array counts as
 * success and triggers the no-argument returnCb. Null or any non-empty array is reported through
 * handleStatus with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;

import org.json.JSONArray;

class CancelEditingCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final CancelEditingCallback callback;

    CancelEditingCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, CancelEditingCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Success here means an empty array, so a result such as [true], with length 1, is
        // rejected just like null.
        if (result == null || result.length() != 0) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb();
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
