/*
 * Converts the result of a supported-loop-recording-time query for a
 * GetSupportedLoopRecTimeCallback. handleResult checks for exactly one element, reads it as a JSON
 * object, converts it with PMMInterfacesClient.toLoopRecTimeSupportedParams and passes the typed
 * value to returnCb. A null array, a wrong size, or a JsonArgumentException from reading or
 * converting is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$111 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Gets the converted loop-recording parameters or an ILLEGAL_RESPONSE status.
     */
    private final GetSupportedLoopRecTimeCallback val$orbCallbacks;

    PMMInterfacesClient$111(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedLoopRecTimeCallback getSupportedLoopRecTimeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedLoopRecTimeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Only a size of exactly 1 passes; both [] and a two-element result end here with the same
        // fixed message.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toLoopRecTimeSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
