/*
 * Turns a one-element JSON result array into a typed content count for a GetContentCountCallback.
 * handleResult checks the shape, converts slot 0 with PMMInterfacesClient.toContentCount, and
 * reports either the value through returnCb or an ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;

import org.json.JSONArray;

class GetContentCountCallbackProxy extends CallbackProxy {
    private final GetContentCountCallback orbCallbacks;
    final PMMInterfacesClient client;

    GetContentCountCallbackProxy(PMMInterfacesClient client,
                                 Callbacks callbacks,
                                 GetContentCountCallback orbCallbacks) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = orbCallbacks;
    }

    @Override
    public void handleResult(JSONArray result) {
        // The null test comes first, so length() is never called on null. Both an empty array and
        // a two-element array fail here and get ILLEGAL_RESPONSE without any parsing.
        if (result == null || result.length() != 1) {
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }

        try {
            orbCallbacks.returnCb(
                PMMInterfacesClient.toContentCount(JsonUtil.getObject(result, 0))
            );
        } catch (JsonArgumentException e) {
            // A conversion failure is reported with the exception's own message, so returnCb is
            // skipped.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
