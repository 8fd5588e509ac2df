/*
 * Turns the raw JSON result array of a call into a GetSchemeListCallback notification.
 * handleResult requires exactly one element and reads it as a nested JSON array, not an object.
 * PMMInterfacesClient.toContentSchemeArray converts that array, and the result goes to returnCb. A
 * wrong outer shape, or a JsonArgumentException, is reported as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;

import org.json.JSONArray;

class PMMInterfacesClient$85 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$85(PMMInterfacesClient client, Callbacks callbacks,
            GetSchemeListCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        // The outer reply must wrap the list as its single element, as in [[...]]. A bare [] or
        // [a, b] is rejected here.
        if (array != null && array.length() == 1) {
            try {
                this.callback.returnCb(PMMInterfacesClient
                        .toContentSchemeArray(
                                JsonUtil.getArray(array, 0)));
            } catch (JsonArgumentException e) {
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetSchemeListCallback callback;
}
