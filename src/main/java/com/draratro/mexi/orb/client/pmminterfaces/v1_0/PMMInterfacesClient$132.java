/*
 * Delivers a view-angle reply to a GetViewAngleCallback. The reply is a single plain integer, not
 * an object. handleResult checks that the array has exactly one element and passes JsonUtil.getInt
 * of that element to returnCb. A wrong shape, or a read that throws JsonArgumentException, is
 * reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;

import org.json.JSONArray;

class PMMInterfacesClient$132 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetViewAngleCallback orbCallbacks;

    PMMInterfacesClient$132(PMMInterfacesClient client, Callbacks callbacks, GetViewAngleCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // The call stops here, before the integer read, when the array is null or does not hold
        // exactly one value.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // A JsonArgumentException from getInt goes to the catch, and its message becomes the
            // status text.
            this.orbCallbacks.returnCb(JsonUtil.getInt(array, 0));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
