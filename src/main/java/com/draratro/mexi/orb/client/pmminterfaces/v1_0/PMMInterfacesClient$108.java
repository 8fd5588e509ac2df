/*
 * Converts the result of a supported-interval-time query for a GetSupportedIntervalTimeCallback.
 * handleResult accepts only a one-element array, reads element 0 as a JSON object, turns it into
 * typed parameters with PMMInterfacesClient.toIntervalTimeSupportedParams and passes them to
 * returnCb. A null array, a size other than one, or a JsonArgumentException while reading or
 * converting ends in handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$108 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Gets the converted interval-time parameters on success or an error status otherwise.
     */
    private final GetSupportedIntervalTimeCallback val$orbCallbacks;

    PMMInterfacesClient$108(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedIntervalTimeCallback getSupportedIntervalTimeCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedIntervalTimeCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: [{}, {}] has length 2 and is rejected here before any element is read.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toIntervalTimeSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
