/*
 * Passes the single string in a JSON result array to a GetSteadyModeCallback. A null array, a
 * wrong element count or a failed string read is reported to the same callback as an
 * ILLEGAL_RESPONSE status code, with a message.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$90 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSteadyModeCallback callback;

    PMMInterfacesClient$90(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, GetSteadyModeCallback getSteadyModeCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = getSteadyModeCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // Exactly one element is required. A null array, an empty array and an array with extra
        // entries all stop here, so returnCb is not reached.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.callback.returnCb(JsonUtil.getString(result, 0));
        } catch (JsonArgumentException e) {
            // Only JsonArgumentException is caught here. The status message is whatever text
            // JsonUtil.getString put into that exception.
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
