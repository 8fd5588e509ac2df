/*
 * Turns the raw JSON result array of a call into a GetInterfaceInformationCallback notification.
 * handleResult requires exactly one element and reads it as a JSON object.
 * PMMInterfacesClient.toInterfaceInformation converts that object, and the result goes to
 * returnCb. A wrong length, a null array or a JsonArgumentException becomes an ILLEGAL_RESPONSE
 * status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;

import org.json.JSONArray;

class PMMInterfacesClient$75 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$75(PMMInterfacesClient client, Callbacks callbacks,
            GetInterfaceInformationCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        if (array != null && array.length() == 1) {
            try {
                // Element 0 has to be an object. The shared converter on the outer client turns it
                // into the typed value that is delivered.
                this.callback.returnCb(PMMInterfacesClient.toInterfaceInformation(JsonUtil
                        .getObject(array, 0)));
            } catch (JsonArgumentException e) {
                // The exception's message is passed through so the caller can see why parsing
                // failed.
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetInterfaceInformationCallback callback;
}
