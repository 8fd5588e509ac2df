/*
 * Turns the raw JSON reply of a content-list request into a typed GetContentListCallback result. A
 * malformed reply is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_3;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;

import org.json.JSONArray;

class ContentListCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetContentListCallback callback;

    ContentListCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetContentListCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        // The reply must hold exactly one element, and that element is the array of content
        // entries. A null reply, an empty [] or a two-element reply is rejected here.
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        } else {
            try {
                // Element 0 is read as an array and converted by toContentArray. A
                // JsonArgumentException raised while reading or converting it becomes an error
                // status instead of a result.
                callback.returnCb(PMMInterfacesClient.toContentArray(JsonUtil.getArray(result, 0)));
            } catch (JsonArgumentException e) {
                callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
            }
        }
    }
}
