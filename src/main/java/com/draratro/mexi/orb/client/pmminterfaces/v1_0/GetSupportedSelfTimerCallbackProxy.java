/*
 * Passes the self-timer values in a one-element JSON result to
 * GetSupportedSelfTimerCallback.returnCb as an int array. A null, wrongly sized or unreadable
 * result becomes a handleStatus call with Status.ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;

import org.json.JSONArray;

class GetSupportedSelfTimerCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedSelfTimerCallback callback;

    GetSupportedSelfTimerCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedSelfTimerCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // A reply like [[0,2,10]] has length 1 and goes on to conversion, while [] or [[0],[2]]
        // has a different length and stops here with the fixed message.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            callback.returnCb(JsonUtil.getIntArray(result, 0));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
