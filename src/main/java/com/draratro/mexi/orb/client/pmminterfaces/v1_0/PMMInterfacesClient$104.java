/*
 * Converts the result of a supported-flip-setting query for a GetSupportedFlipSettingCallback.
 * handleResult accepts exactly one element, reads it as a JSON object, converts it with
 * PMMInterfacesClient.toFlipSettingSupportedParams and delivers the typed value to returnCb. A
 * null array, a wrong size, or a JsonArgumentException from reading or converting is reported
 * through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$104 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Gets the converted flip parameters on success or an error code on failure.
     */
    private final GetSupportedFlipSettingCallback val$orbCallbacks;

    PMMInterfacesClient$104(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedFlipSettingCallback getSupportedFlipSettingCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedFlipSettingCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // The size must be exactly 1; [] and [{}, {}] both end here with the same message.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toFlipSettingSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
