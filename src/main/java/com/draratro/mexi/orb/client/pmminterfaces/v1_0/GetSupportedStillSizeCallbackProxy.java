/*
 * Handles the still size support reply by fetching element 0 as a JSON array and converting it
 * with PMMInterfacesClient.toStillSizeParamsArray. The converted entries are passed to
 * GetSupportedStillSizeCallback.returnCb, and a bad reply becomes Status.ILLEGAL_RESPONSE through
 * handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;

import org.json.JSONArray;

class GetSupportedStillSizeCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedStillSizeCallback callback;

    GetSupportedStillSizeCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedStillSizeCallback callback) {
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
            // The reply wraps the real list, so [[a,b]] passes the length check and its inner
            // two-entry array is what gets converted; a failure in either step skips returnCb.
            callback.returnCb(PMMInterfacesClient.toStillSizeParamsArray(JsonUtil.getArray(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
