/*
 * Passes the reply to a tracking-focus query to a GetTrackingFocusCallback. handleResult requires
 * a one-element array and reads that element as an object. It converts the object with
 * PMMInterfacesClient.toTrackingFocusParams before calling returnCb. When the array has the wrong
 * shape, or reading or converting fails, the callback gets handleStatus with ILLEGAL_RESPONSE
 * instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$130 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetTrackingFocusCallback orbCallbacks;

    PMMInterfacesClient$130(PMMInterfacesClient client, Callbacks callbacks, GetTrackingFocusCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // A null reply and any count other than one are rejected together here, under one fixed
        // message.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A JsonArgumentException from the object read or the conversion is caught, and its
        // message is forwarded to handleStatus.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toTrackingFocusParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
