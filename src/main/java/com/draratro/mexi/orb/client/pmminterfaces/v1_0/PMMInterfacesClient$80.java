/*
 * Turns the raw JSON result array of a call into a GetLoopRecTimeCallback notification.
 * handleResult requires exactly one element, reads it as a JSON object and converts it with
 * PMMInterfacesClient.toLoopRecTimeParams. The converted value goes to returnCb, and any failure
 * goes to handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$80 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$80(PMMInterfacesClient client, Callbacks callbacks,
            GetLoopRecTimeCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        // The length check comes first, so JsonUtil.getObject is only called when index 0 exists.
        // Null, [] and two-element replies are rejected without parsing.
        if (array != null && array.length() == 1) {
            try {
                this.callback.returnCb(PMMInterfacesClient.toLoopRecTimeParams(JsonUtil
                        .getObject(array, 0)));
            } catch (JsonArgumentException e) {
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetLoopRecTimeCallback callback;
}
