/*
 * Turns the raw JSON result array of a call into a GetIsoSpeedRateCallback notification.
 * handleResult requires exactly one element, reads it as a string and hands it to returnCb. When
 * the reply is null, has the wrong length or cannot be read, it reports ILLEGAL_RESPONSE through
 * handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;

import org.json.JSONArray;

class PMMInterfacesClient$77 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$77(PMMInterfacesClient client, Callbacks callbacks,
            GetIsoSpeedRateCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        // ["x"] is accepted and delivers "x". Null, [] and ["x","y"] are each reported with the
        // fixed "Invalid length or null" text.
        if (array != null && array.length() == 1) {
            try {
                this.callback
                        .returnCb(JsonUtil.getString(array, 0));
            } catch (JsonArgumentException e) {
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetIsoSpeedRateCallback callback;
}
