/*
 * Converts the shoot mode reply, a JSON array holding one string array, into a call on
 * GetSupportedShootModeCallback.returnCb. A null, wrongly sized or unconvertible reply goes to
 * handleStatus with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;

import org.json.JSONArray;

class GetSupportedShootModeCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedShootModeCallback callback;

    GetSupportedShootModeCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedShootModeCallback callback) {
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
            callback.returnCb(JsonUtil.getStringArray(result, 0));
        } catch (JsonArgumentException e) {
            // Only JsonArgumentException is caught here, and its message replaces the fixed length
            // text, so the callback can tell a conversion failure from a wrong length.
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
