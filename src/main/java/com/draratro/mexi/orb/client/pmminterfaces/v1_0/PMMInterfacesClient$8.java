/*
 * Turns the raw JSON result array of a call into an ActTrackingFocusCallback notification. A
 * successful reply carries no data, so handleResult accepts only an empty array and then calls
 * returnCb with no arguments. A null array, any content, or a JsonArgumentException is reported as
 * ILLEGAL_RESPONSE through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$8 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$8(PMMInterfacesClient client, Callbacks callbacks,
            ActTrackingFocusCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        // Unlike the value-returning proxies, the accepted length here is 0. A reply such as ["x"]
        // is treated as invalid.
        if (array != null && array.length() == 0) {
            try {
                this.callback.returnCb();
            } catch (JsonArgumentException e) {
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final ActTrackingFocusCallback callback;
}
