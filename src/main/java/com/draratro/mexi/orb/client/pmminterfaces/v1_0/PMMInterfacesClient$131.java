/*
 * Turns the reply to a TV-color-system query into a typed value for a GetTvColorSystemCallback.
 * handleResult checks for a single array element and reads it as an object. It converts the object
 * with PMMInterfacesClient.toTvColorSystemParams and returns the result through returnCb.
 * Malformed replies are reported as ILLEGAL_RESPONSE through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;

import org.json.JSONArray;

class PMMInterfacesClient$131 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetTvColorSystemCallback orbCallbacks;

    PMMInterfacesClient$131(PMMInterfacesClient client, Callbacks callbacks, GetTvColorSystemCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Exactly one element is expected. Null, zero or several elements end the call with a
        // status report.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // Because the conversion happens inside the try, a JsonArgumentException stops the call
        // before returnCb is reached.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toTvColorSystemParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
