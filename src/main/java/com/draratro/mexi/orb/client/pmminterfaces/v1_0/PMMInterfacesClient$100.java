/*
 * Converts the result of a supported-continuous-shooting-speed query for a
 * GetSupportedContShootingSpeedCallback. handleResult expects a single JSON object at index 0 and
 * passes it through PMMInterfacesClient.toContShootingSpeedSupportedParams before handing the
 * typed value to returnCb. A null or wrongly sized array, or a failure in reading or converting,
 * ends in handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;

import org.json.JSONArray;

class PMMInterfacesClient$100 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Gets either the converted parameters through returnCb or an error code through handleStatus.
     */
    private final GetSupportedContShootingSpeedCallback val$orbCallbacks;

    PMMInterfacesClient$100(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedContShootingSpeedCallback getSupportedContShootingSpeedCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedContShootingSpeedCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // A missing result and a result of the wrong size share one status message, so the two
        // cannot be told apart downstream.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toContShootingSpeedSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
