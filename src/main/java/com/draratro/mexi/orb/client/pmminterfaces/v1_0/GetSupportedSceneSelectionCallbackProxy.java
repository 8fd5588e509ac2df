/*
 * Handles the JSON reply to a scene selection support query. The JSON object at index 0 is
 * converted by PMMInterfacesClient.toSceneSelectionSupportedParams and handed to returnCb. A
 * malformed reply is reported as Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;

import org.json.JSONArray;

class GetSupportedSceneSelectionCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedSceneSelectionCallback callback;

    GetSupportedSceneSelectionCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedSceneSelectionCallback callback) {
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
            // Fetching the object and converting it both happen before returnCb, so a
            // JsonArgumentException from either step reports an error and returnCb gets no result.
            callback.returnCb(PMMInterfacesClient.toSceneSelectionSupportedParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
