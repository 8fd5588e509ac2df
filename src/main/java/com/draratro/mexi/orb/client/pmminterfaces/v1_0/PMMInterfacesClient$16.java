/*
 * Turns a JSON result array into a call on a CheckEditingCallback, as a CallbackProxy built on the
 * shared Callbacks. handleResult accepts only an empty array and then calls returnCb with no
 * arguments. Anything else goes to handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$16 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final CheckEditingCallback val$orbCallbacks;

    /**
     * The Callbacks go to CallbackProxy, and the typed callback is kept for handleResult to report
     * through.
     */
    PMMInterfacesClient$16(PMMInterfacesClient client, Callbacks callbacks, CheckEditingCallback checkEditingCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = checkEditingCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Only an empty array passes; for example, ["x"] gets the fixed "Invalid length or null"
        // message.
        if (result == null || result.length() != 0) {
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
