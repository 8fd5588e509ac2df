/*
 * Turns the raw JSON result array of a call into a GetSelfTimerCallback notification. handleResult
 * requires exactly one element, reads it as an int and passes it to returnCb. A null array, the
 * wrong length, or a JsonArgumentException is reported via handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;

import org.json.JSONArray;

class PMMInterfacesClient$86 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$86(PMMInterfacesClient client, Callbacks callbacks,
            GetSelfTimerCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        // For example, [10] gives returnCb(10), while null, [] or [10, 2] take the else branch.
        if (array != null && array.length() == 1) {
            try {
                this.callback
                        .returnCb(JsonUtil.getInt(array, 0));
            } catch (JsonArgumentException e) {
                // If element 0 cannot be read as an int, the read fails with JsonArgumentException
                // and its message becomes the status text.
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetSelfTimerCallback callback;
}
