/*
 * Converts the single-element JSON result of a postview image size query into a string array for
 * GetSupportedPostviewImageSizeCallback.returnCb. A null, wrongly sized or unconvertible result
 * becomes a handleStatus call with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;

import org.json.JSONArray;

class GetSupportedPostviewImageSizeCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedPostviewImageSizeCallback callback;

    GetSupportedPostviewImageSizeCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedPostviewImageSizeCallback callback) {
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
            // If the string-array conversion throws JsonArgumentException, returnCb is never
            // reached and the exception's message becomes the status text. Other exception types
            // are not caught here and propagate out of handleResult.
            callback.returnCb(JsonUtil.getStringArray(result, 0));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
