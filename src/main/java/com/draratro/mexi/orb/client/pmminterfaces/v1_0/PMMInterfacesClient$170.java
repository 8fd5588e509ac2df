/*
 * Turns a JSON result array into a call on a SetProgramShiftCallback, as a CallbackProxy built on
 * the shared Callbacks. handleResult needs exactly one element, reads it as an int and passes it
 * to returnCb. A null array, a wrong length or an element that is not an int is reported through
 * handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;

import org.json.JSONArray;

class PMMInterfacesClient$170 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final SetProgramShiftCallback val$orbCallbacks;

    PMMInterfacesClient$170(PMMInterfacesClient client, Callbacks callbacks, SetProgramShiftCallback setProgramShiftCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = setProgramShiftCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Any length but one fails before the read; for example, [0, 0] gets the fixed message.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // For a reply of [0], returnCb receives 0.
            int unpackedStatus = JsonUtil.getInt(result, 0);
            this.val$orbCallbacks.returnCb(unpackedStatus);
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
