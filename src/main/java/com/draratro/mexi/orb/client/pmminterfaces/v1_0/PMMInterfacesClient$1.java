/*
 * Turns the raw JSON result of an app-specific command into a typed reply for an
 * ActAppSpecificCommandCallback. handleResult accepts only a one-element array, reads element 0 as
 * a JSON object, converts it with PMMInterfacesClient.toAppSpecificCommandResponse and hands the
 * result to returnCb. A null or wrongly sized array, or a JsonArgumentException while reading, is
 * reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.ActAppSpecificCommandCallback;

import org.json.JSONArray;

class PMMInterfacesClient$1 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives every outcome of handleResult, whether the converted reply or an error status.
     */
    private final ActAppSpecificCommandCallback val$orbCallbacks;

    PMMInterfacesClient$1(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, ActAppSpecificCommandCallback actAppSpecificCommandCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = actAppSpecificCommandCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: a result of [] or [{}, {}] fails here, so conversion is skipped and returnCb is
        // not called.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toAppSpecificCommandResponse(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
