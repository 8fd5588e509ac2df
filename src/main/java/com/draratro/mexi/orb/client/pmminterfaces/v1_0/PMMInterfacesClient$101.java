/*
 * Adapts the result of a supported-exposure-compensation query for a
 * GetSupportedExposureCompensationCallback. Unlike the one-element handlers, handleResult needs
 * exactly three elements, reads each one as an int array and passes all three to returnCb in index
 * order. A null array, any other size, or an element that cannot be read is reported as
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;

import org.json.JSONArray;

class PMMInterfacesClient$101 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Takes three int arrays on success, in the order of indexes 0, 1 and 2.
     */
    private final GetSupportedExposureCompensationCallback val$orbCallbacks;

    PMMInterfacesClient$101(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedExposureCompensationCallback getSupportedExposureCompensationCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedExposureCompensationCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: a two-element result such as [[1], [2]] is rejected here, even if both arrays
        // are valid.
        if (params == null || params.length() != 3) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // Java evaluates all three arguments before the call, so if index 2 fails to parse,
            // returnCb receives nothing at all.
            this.val$orbCallbacks.returnCb(JsonUtil.getIntArray(params, 0), JsonUtil.getIntArray(params, 1), JsonUtil.getIntArray(params, 2));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
