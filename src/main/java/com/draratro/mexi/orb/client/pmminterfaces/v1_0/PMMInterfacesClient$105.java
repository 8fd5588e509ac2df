/*
 * Hands the result of a supported-F-number query to a GetSupportedFNumberCallback. handleResult
 * requires a one-element array, reads element 0 as strings through JsonUtil.getStringArray and
 * passes them to returnCb. Any null array, other size, or read failure is turned into an
 * ILLEGAL_RESPONSE status through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;

import org.json.JSONArray;

class PMMInterfacesClient$105 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives the string array through returnCb or the error through handleStatus.
     */
    private final GetSupportedFNumberCallback val$orbCallbacks;

    PMMInterfacesClient$105(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedFNumberCallback getSupportedFNumberCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedFNumberCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: a result of [["a"], ["b"]] is rejected here because its size is 2, not 1.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(JsonUtil.getStringArray(params, 0));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
