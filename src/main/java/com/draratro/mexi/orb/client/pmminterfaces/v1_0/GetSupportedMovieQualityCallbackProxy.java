/*
 * Turns the JSON result array of a movie quality query into a call on
 * GetSupportedMovieQualityCallback, passing element 0 as a string array. A malformed result is
 * reported as Status.ILLEGAL_RESPONSE through handleStatus instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;

import org.json.JSONArray;

class GetSupportedMovieQualityCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedMovieQualityCallback callback;

    GetSupportedMovieQualityCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedMovieQualityCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Only a one-element result is accepted, so null, [] and a two-element array all end here,
        // and the return keeps the conversion below from reading index 0.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(JsonUtil.getStringArray(result, 0));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
