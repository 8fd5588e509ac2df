/*
 * Converts the result of a supported-infrared-remote-control query for a
 * GetSupportedInfraredRemoteControlCallback. handleResult needs exactly one element, reads it as a
 * JSON object and converts it with PMMInterfacesClient.toInfraredRemoteControlSupportedParams
 * before calling returnCb. A null array, a wrong size, or a JsonArgumentException from either step
 * is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;

import org.json.JSONArray;

class PMMInterfacesClient$107 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives either the converted parameters or an ILLEGAL_RESPONSE status.
     */
    private final GetSupportedInfraredRemoteControlCallback val$orbCallbacks;

    PMMInterfacesClient$107(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedInfraredRemoteControlCallback getSupportedInfraredRemoteControlCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedInfraredRemoteControlCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Null and wrong-size results share one fixed message; only exactly one element gets past
        // this point.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toInfraredRemoteControlSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
