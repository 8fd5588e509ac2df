/*
 * Delivers the result of an await-take-picture call to an AwaitTakePictureCallback. handleResult
 * requires exactly one element, reads it as an array of strings with JsonUtil.getStringArray and
 * passes that array to returnCb. A null array, any other length, or a read failure is reported
 * through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;

import org.json.JSONArray;

class PMMInterfacesClient$10 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives the string array on success or an ILLEGAL_RESPONSE status on failure.
     */
    private final AwaitTakePictureCallback val$orbCallbacks;

    PMMInterfacesClient$10(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, AwaitTakePictureCallback awaitTakePictureCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = awaitTakePictureCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: ["a"] passes this check but ["a", "b"] does not, because the size must be
        // exactly 1.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(JsonUtil.getStringArray(params, 0));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
