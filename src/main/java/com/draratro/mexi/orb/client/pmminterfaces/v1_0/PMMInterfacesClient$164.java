/*
 * Turns a JSON result array into a call on a SetIsoSpeedRateCallback, as a CallbackProxy built on
 * the shared Callbacks. handleResult needs a single element, reads it with JsonUtil.getInt and
 * passes the int to returnCb. A null array, a wrong length or an element that is not an int goes
 * to handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;

import org.json.JSONArray;

class PMMInterfacesClient$164 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetIsoSpeedRateCallback val$orbCallbacks;

    PMMInterfacesClient$164(PMMInterfacesClient client, Callbacks callbacks, SetIsoSpeedRateCallback setIsoSpeedRateCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setIsoSpeedRateCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Rejecting every length but one before the read keeps getInt on a valid index; for
        // example, [] ends here.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // A reply of [0] gives returnCb the value 0, while a non-int element throws into the
            // catch below.
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
