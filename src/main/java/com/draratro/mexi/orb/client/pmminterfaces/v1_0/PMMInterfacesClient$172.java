/*
 * Turns a JSON result array into a call on a SetSelfTimerCallback, as a CallbackProxy built on the
 * shared Callbacks. handleResult needs a single element, reads it with JsonUtil.getInt and passes
 * the int to returnCb. A null array, a wrong length or an element that is not an int is reported
 * through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;

import org.json.JSONArray;

class PMMInterfacesClient$172 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetSelfTimerCallback val$orbCallbacks;

    PMMInterfacesClient$172(PMMInterfacesClient client, Callbacks callbacks, SetSelfTimerCallback setSelfTimerCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setSelfTimerCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Checking the length first means getInt reads index 0 only when it exists; [] stops here.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
