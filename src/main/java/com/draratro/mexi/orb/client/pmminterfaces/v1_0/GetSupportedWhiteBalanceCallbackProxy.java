/*
 * Handles the white balance support reply. Element 0 is fetched as a JSON array, converted by
 * PMMInterfacesClient.toWhiteBalanceParamCandidateArray into candidate entries and passed to
 * GetSupportedWhiteBalanceCallback.returnCb. A malformed reply is reported as
 * Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;

import org.json.JSONArray;

class GetSupportedWhiteBalanceCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedWhiteBalanceCallback callback;

    GetSupportedWhiteBalanceCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedWhiteBalanceCallback callback) {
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
            // The outer array is only a one-element wrapper and the candidate list is its inner
            // array. A JsonArgumentException from fetching or converting that list skips returnCb
            // and reports the exception's message.
            callback.returnCb(PMMInterfacesClient.toWhiteBalanceParamCandidateArray(JsonUtil.getArray(result, 0)));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
