/*
 * Passes the result of a supported-flash-mode query to a GetSupportedFlashModeCallback.
 * handleResult takes a one-element array, reads element 0 with JsonUtil.getStringArray and gives
 * that array to returnCb. A null array, a size other than one, or a failed read is reported
 * through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$103 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives either the string array or an ILLEGAL_RESPONSE status for each result handled.
     */
    private final GetSupportedFlashModeCallback val$orbCallbacks;

    PMMInterfacesClient$103(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedFlashModeCallback getSupportedFlashModeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedFlashModeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: null fails on the first test and is never dereferenced, because the null check
        // comes before length().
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
