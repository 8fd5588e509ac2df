/*
 * Passes the result of a supported-focus-mode query to a GetSupportedFocusModeCallback.
 * handleResult checks for exactly one element, reads it as a string array and hands that to
 * returnCb. If the array is null, has any other size, or cannot be read, it calls handleStatus
 * with ILLEGAL_RESPONSE instead, so returnCb is not called.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$106 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Target of the decoded string array, or of the error status when decoding fails.
     */
    private final GetSupportedFocusModeCallback val$orbCallbacks;

    PMMInterfacesClient$106(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedFocusModeCallback getSupportedFocusModeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedFocusModeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: an empty result [] gives length 0, so it fails this test and returnCb is never
        // called.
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
