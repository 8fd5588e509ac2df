/*
 * Handles the TV color system support reply. Element 0 is fetched as a JSON object, converted by
 * PMMInterfacesClient.toTvColorSystemSupportedParams and passed to
 * GetSupportedTvColorSystemCallback.returnCb. A null, wrongly sized or unconvertible reply becomes
 * Status.ILLEGAL_RESPONSE via handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;

import org.json.JSONArray;

class GetSupportedTvColorSystemCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedTvColorSystemCallback callback;

    GetSupportedTvColorSystemCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedTvColorSystemCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Only a reply with exactly one element goes on, and the early return keeps the fetch of
        // index 0 below from running on a null or empty array.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(PMMInterfacesClient.toTvColorSystemSupportedParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
