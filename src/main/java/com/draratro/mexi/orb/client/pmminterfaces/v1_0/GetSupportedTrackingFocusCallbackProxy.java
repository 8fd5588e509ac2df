/*
 * Handles the tracking focus support reply. The JSON object at index 0 goes through
 * PMMInterfacesClient.toTrackingFocusSupportedParams, and the result reaches
 * GetSupportedTrackingFocusCallback.returnCb. A null, wrongly sized or unconvertible reply is
 * reported as Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;

import org.json.JSONArray;

class GetSupportedTrackingFocusCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedTrackingFocusCallback callback;

    GetSupportedTrackingFocusCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedTrackingFocusCallback callback) {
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
            // The converter runs before returnCb, so a JsonArgumentException it throws is caught
            // below and its message becomes the status text in place of the fixed length message.
            callback.returnCb(PMMInterfacesClient.toTrackingFocusSupportedParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
