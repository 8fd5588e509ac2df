/*
 * Handles the wind noise reduction support reply. The JSON object at index 0 is converted by
 * PMMInterfacesClient.toWindNoiseReductionSupportedParams and handed to
 * GetSupportedWindNoiseReductionCallback.returnCb. A null, wrongly sized or unconvertible reply
 * goes to handleStatus with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;

import org.json.JSONArray;

class GetSupportedWindNoiseReductionCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedWindNoiseReductionCallback callback;

    GetSupportedWindNoiseReductionCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedWindNoiseReductionCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // The null check comes first in the condition, so result.length() is never called on null.
        // For example, null and [] both produce the fixed "Invalid length or null" status.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(PMMInterfacesClient.toWindNoiseReductionSupportedParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
