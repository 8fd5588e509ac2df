/*
 * Forwards the view angle reply, one element read as an int array, to
 * GetSupportedViewAngleCallback.returnCb. A null, wrongly sized or unconvertible reply is reported
 * through handleStatus with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;

import org.json.JSONArray;

class GetSupportedViewAngleCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedViewAngleCallback callback;

    GetSupportedViewAngleCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedViewAngleCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(JsonUtil.getIntArray(result, 0));
        } catch (JsonArgumentException e) {
            // Exceptions other than JsonArgumentException are not caught, so they propagate out of
            // handleResult and no status is sent to the callback.
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
