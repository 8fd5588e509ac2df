/*
 * Delivers the reply to a wind-noise-reduction query to a GetWindNoiseReductionCallback.
 * handleResult requires a single array element and reads it as an object. It converts the object
 * with PMMInterfacesClient.toWindNoiseReductionParams and passes the value to returnCb. When the
 * shape is wrong or conversion fails, handleStatus receives ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$134 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetWindNoiseReductionCallback orbCallbacks;

    PMMInterfacesClient$134(PMMInterfacesClient client, Callbacks callbacks, GetWindNoiseReductionCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // A null reply, or one with 0, 2 or more entries, never reaches conversion. It is reported
        // with a fixed message and the method returns.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // On a JsonArgumentException the exception's message is sent to handleStatus, and no value
        // is returned through returnCb.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toWindNoiseReductionParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
