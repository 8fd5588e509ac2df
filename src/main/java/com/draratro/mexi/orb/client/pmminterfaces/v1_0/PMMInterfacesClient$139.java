/*
 * Delivers the reply to an app-specific-event request to a
 * RequestToNotifyAppSpecificEventCallback. handleResult accepts only a one-element array and reads
 * that element as an object. It converts the object with
 * PMMInterfacesClient.toAppSpecificEventParams and passes the result to returnCb. Any shape or
 * conversion failure is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;

import org.json.JSONArray;

class PMMInterfacesClient$139 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final RequestToNotifyAppSpecificEventCallback orbCallbacks;

    PMMInterfacesClient$139(PMMInterfacesClient client, Callbacks callbacks, RequestToNotifyAppSpecificEventCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // A null array, or a count other than one, is refused with a fixed message, and the method
        // returns without calling returnCb.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A JsonArgumentException from reading or converting element 0 is turned into a status
        // report carrying its message.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toAppSpecificEventParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
