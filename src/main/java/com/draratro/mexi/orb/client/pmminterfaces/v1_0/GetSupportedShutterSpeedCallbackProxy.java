/*
 * Validates the shutter speed reply and forwards element 0, read as a string array, to
 * GetSupportedShutterSpeedCallback.returnCb. A null reply, a length other than one, or a
 * conversion failure is instead reported as Status.ILLEGAL_RESPONSE through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;

import org.json.JSONArray;

class GetSupportedShutterSpeedCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedShutterSpeedCallback callback;

    GetSupportedShutterSpeedCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedShutterSpeedCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Checking the length first means JsonUtil.getStringArray is never asked for index 0 of a
        // null or empty array.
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
