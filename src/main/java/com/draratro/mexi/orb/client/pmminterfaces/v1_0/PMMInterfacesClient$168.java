/*
 * Turns a JSON result array into a call on a SetMovieQualityCallback, as a CallbackProxy built on
 * the shared Callbacks. handleResult needs exactly one element, reads it as an int and hands it to
 * returnCb. A null array, a wrong length or an element that cannot be read as an int goes to
 * handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;

import org.json.JSONArray;

class PMMInterfacesClient$168 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetMovieQualityCallback val$orbCallbacks;

    PMMInterfacesClient$168(PMMInterfacesClient client, Callbacks callbacks, SetMovieQualityCallback setMovieQualityCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setMovieQualityCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Length is checked before index 0 is read, so [] or [1, 1] fails here with the fixed
        // message.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // For a reply of [3], returnCb receives 3.
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
