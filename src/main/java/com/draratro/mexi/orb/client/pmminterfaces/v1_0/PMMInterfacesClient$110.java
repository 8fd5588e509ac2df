/*
 * Passes the result of a supported-liveview-size query to a GetSupportedLiveviewSizeCallback.
 * handleResult takes a one-element array, reads element 0 as a string array with
 * JsonUtil.getStringArray and gives it to returnCb. A null array, any other size, or a read
 * failure is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$110 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Target of the decoded string array on success or of the error status on failure.
     */
    private final GetSupportedLiveviewSizeCallback val$orbCallbacks;

    PMMInterfacesClient$110(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedLiveviewSizeCallback getSupportedLiveviewSizeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedLiveviewSizeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: a result of ["L", "M"] has length 2 and fails here; the sizes must be nested in
        // one array at index 0.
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
