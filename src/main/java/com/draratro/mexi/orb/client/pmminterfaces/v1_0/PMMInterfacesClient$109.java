/*
 * Hands the result of a supported-ISO-speed-rate query to a GetSupportedIsoSpeedRateCallback.
 * handleResult requires exactly one element, reads it as a string array with
 * JsonUtil.getStringArray and passes it to returnCb. A null array, a wrong length, or a failed
 * read is reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;

import org.json.JSONArray;

class PMMInterfacesClient$109 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives the string array or the error status, depending on whether the read succeeds.
     */
    private final GetSupportedIsoSpeedRateCallback val$orbCallbacks;

    PMMInterfacesClient$109(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedIsoSpeedRateCallback getSupportedIsoSpeedRateCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedIsoSpeedRateCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // The null test must come first; otherwise length() would be called on a null reference.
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
