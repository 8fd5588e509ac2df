/*
 * Checks that a JSON result array wraps exactly one nested string array. It reads that array with
 * JsonUtil.getStringArray and hands it to a GetSupportedCameraFunctionCallback. A null result, a
 * wrong outer length, or a JsonArgumentException from the read is reported through the same
 * callback's handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$97 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedCameraFunctionCallback callback;

    PMMInterfacesClient$97(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, GetSupportedCameraFunctionCallback getSupportedCameraFunctionCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = getSupportedCameraFunctionCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // A null result is caught before length() is called. The outer array must have length 1,
        // so [] and [[...],[...]] are both rejected with the fixed message.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.callback.returnCb(JsonUtil.getStringArray(result, 0));
        } catch (JsonArgumentException e) {
            // The exception's message is forwarded, so a bad element type is reported with its own
            // text rather than the length message.
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
