/*
 * Completes a terminate-app notification request for a RequestToNotifyTerminateAppCallback. The
 * reply must be an empty array. When it is, returnCb is called with no arguments. A null reply or
 * one with any element is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;

import org.json.JSONArray;

class PMMInterfacesClient$141 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final RequestToNotifyTerminateAppCallback orbCallbacks;

    PMMInterfacesClient$141(PMMInterfacesClient client, Callbacks callbacks, RequestToNotifyTerminateAppCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // The expected length is zero. A reply such as a one-value array is rejected here with a
        // fixed message.
        if ((array == null) || (array.length() != 0)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // The array is not read at all. A JsonArgumentException thrown from returnCb still becomes
        // an ILLEGAL_RESPONSE status.
        try {
            this.orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
