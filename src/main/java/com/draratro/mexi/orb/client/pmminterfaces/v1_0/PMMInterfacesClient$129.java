/*
 * Delivers the reply to a touch-AF-position query to a GetTouchAFPositionCallback. handleResult
 * accepts exactly one array element and reads it as a JSON object. It turns that object into a
 * parameter value with PMMInterfacesClient.toTouchAFCurrentPositionParams and passes the value to
 * returnCb. Shape or conversion failures are reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$129 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetTouchAFPositionCallback orbCallbacks;

    PMMInterfacesClient$129(PMMInterfacesClient client, Callbacks callbacks, GetTouchAFPositionCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // A null array, or any length other than one (for example 0 or 2), is refused with a fixed
        // message before element 0 is touched.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A failure while extracting or converting the object is caught below. The result is a
        // status report, not a return value.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toTouchAFCurrentPositionParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
