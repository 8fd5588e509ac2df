/*
 * Turns a JSON result array into a call on a GetAccessPointInfoCallback, as a CallbackProxy built
 * on the shared Callbacks. handleResult needs exactly one element, reads it as a JSON object and
 * converts it with PMMInterfacesClient.toCurrentAccessPointInfoParams before calling returnCb. A
 * null array, a wrong length or a failed read goes to handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$17 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    private final GetAccessPointInfoCallback val$orbCallbacks;

    PMMInterfacesClient$17(PMMInterfacesClient client, Callbacks callbacks, GetAccessPointInfoCallback getAccessPointInfoCallback) {
        super(callbacks);
        this.this$0 = client;
        this.val$orbCallbacks = getAccessPointInfoCallback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // The length check comes before the object is read at index 0, so [] fails here rather
        // than inside JsonUtil.getObject.
        if (result == null || result.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // A JsonArgumentException from getObject, from the conversion or from returnCb leads
            // to the catch below, and it is reported with its message.
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toCurrentAccessPointInfoParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
