/*
 * Completes a cancel-half-press-shutter call for a CancelHalfPressShutterCallback. The reply
 * carries no values, so handleResult only confirms that the array is empty and then calls returnCb
 * with no arguments. Anything else is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;

import org.json.JSONArray;

class PMMInterfacesClient$13 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final CancelHalfPressShutterCallback orbCallbacks;

    PMMInterfacesClient$13(PMMInterfacesClient client, Callbacks callbacks, CancelHalfPressShutterCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // The length must be zero. A null array, or one holding even a single stray element,
        // counts as an illegal response.
        if ((array == null) || (array.length() != 0)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // Nothing is read from the array. A JsonArgumentException raised by returnCb is still
        // reported as an ILLEGAL_RESPONSE status.
        try {
            this.orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
