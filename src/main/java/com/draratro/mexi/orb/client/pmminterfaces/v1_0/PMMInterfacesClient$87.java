/*
 * Checks that a JSON result array holds exactly one element, reads that element as a string and
 * passes it to a GetShootModeCallback. A result of the wrong shape goes to the same callback's
 * handleStatus as ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$87 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetShootModeCallback callback;

    PMMInterfacesClient$87(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, GetShootModeCallback getShootModeCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = getShootModeCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // The null test must come first: the || short-circuits, so length() is never called on a
        // null array. An empty array or a two-element one such as ["a","b"] is also rejected here.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.callback.returnCb(JsonUtil.getString(result, 0));
        } catch (JsonArgumentException e) {
            // A failed string read becomes the same ILLEGAL_RESPONSE status, but with the
            // exception's message instead of the fixed length text.
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
