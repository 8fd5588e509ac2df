/*
 * Completes a cancel-check-editing call that returns no data, for a CancelCheckEditingCallback.
 * handleResult treats only an empty array as a valid reply and then calls returnCb with no
 * arguments. A null array, or one with any elements, is reported through handleStatus as
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$11 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives either the argument-free returnCb or an ILLEGAL_RESPONSE status.
     */
    private final CancelCheckEditingCallback val$orbCallbacks;

    PMMInterfacesClient$11(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, CancelCheckEditingCallback cancelCheckEditingCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = cancelCheckEditingCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Here the expected size is 0: [] passes, while ["x"] is rejected as an invalid response.
        if (params == null || params.length() != 0) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
