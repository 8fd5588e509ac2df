/*
 * Completes a cancel-touch-AF-position call for a CancelTouchAFPositionCallback. The reply carries
 * no values, so handleResult checks only that the array is empty and then calls returnCb with no
 * arguments. A null or non-empty reply is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$14 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final CancelTouchAFPositionCallback orbCallbacks;

    PMMInterfacesClient$14(PMMInterfacesClient client, Callbacks callbacks, CancelTouchAFPositionCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Zero is the only accepted length. Even one element in the reply counts as an illegal
        // response.
        if ((array == null) || (array.length() != 0)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // No element is read. A JsonArgumentException raised from returnCb is still mapped to
        // ILLEGAL_RESPONSE.
        try {
            this.orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
