/*
 * Turns a JSON result array into a call on a SetPostviewImageSizeCallback, as a CallbackProxy
 * built on the shared Callbacks. handleResult needs a one-element array and passes that element,
 * read as an int, to returnCb. A null array, a wrong length or an unreadable element is reported
 * through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$169 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetPostviewImageSizeCallback val$orbCallbacks;

    PMMInterfacesClient$169(PMMInterfacesClient client, Callbacks callbacks, SetPostviewImageSizeCallback setPostviewImageSizeCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setPostviewImageSizeCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Rejecting any length but one here keeps the getInt call below on an index that exists.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
