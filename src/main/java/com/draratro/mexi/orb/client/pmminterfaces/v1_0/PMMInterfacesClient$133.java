/*
 * Passes the reply to a white-balance query to a GetWhiteBalanceCallback. handleResult checks for
 * a one-element array, reads that element as an object and converts it with
 * PMMInterfacesClient.toWhiteBalanceParams. It then calls returnCb with the result. Every rejected
 * shape or failed conversion is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;

import org.json.JSONArray;

class PMMInterfacesClient$133 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetWhiteBalanceCallback orbCallbacks;

    PMMInterfacesClient$133(PMMInterfacesClient client, Callbacks callbacks, GetWhiteBalanceCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Any length but one, such as an empty reply, is refused here with a fixed message, as is
        // a null array.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // The read and the conversion share one try. A JsonArgumentException from either one is
        // reported with its own message.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toWhiteBalanceParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
