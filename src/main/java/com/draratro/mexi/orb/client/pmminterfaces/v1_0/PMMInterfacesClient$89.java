/*
 * Turns the single element of a JSON result array into a content source array for a
 * GetSourceListCallback. Element 0 is read with JsonUtil.getArray and converted by
 * PMMInterfacesClient.toContentSourceArray. If the array is null or does not have exactly one
 * element, or if either step throws JsonArgumentException, the callback gets an ILLEGAL_RESPONSE
 * status instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;

import org.json.JSONArray;

class PMMInterfacesClient$89 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSourceListCallback callback;

    PMMInterfacesClient$89(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, GetSourceListCallback getSourceListCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = getSourceListCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // The outer array is only a wrapper: the list itself is the nested array at index 0, so a
        // flat list of several sources would fail this check.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.callback.returnCb(PMMInterfacesClient.toContentSourceArray(JsonUtil.getArray(result, 0)));
        } catch (JsonArgumentException e) {
            // The exception's message is passed on, so the caller can tell a parse failure apart
            // from the fixed length error above.
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
