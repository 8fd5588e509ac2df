/*
 * Hands the result of a supported-exposure-mode query to a GetSupportedExposureModeCallback.
 * handleResult checks that the result holds exactly one element, reads that element as a string
 * array and passes it to returnCb. A null array, a wrong length, or a JsonArgumentException from
 * the read goes to handleStatus as ILLEGAL_RESPONSE, with the exception text when there is one.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$102 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Target of both the string array on success and the error status on failure.
     */
    private final GetSupportedExposureModeCallback val$orbCallbacks;

    PMMInterfacesClient$102(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedExposureModeCallback getSupportedExposureModeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedExposureModeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Both an empty array and a longer array fail here, so only a size of exactly 1 reaches
        // the read.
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
