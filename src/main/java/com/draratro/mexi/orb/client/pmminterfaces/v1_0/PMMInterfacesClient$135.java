/*
 * Converts the reply to a zoom-setting query for a GetZoomSettingCallback. handleResult checks
 * that the array holds exactly one element and reads it as an object. It maps the object with
 * PMMInterfacesClient.toZoomSettingParams before calling returnCb. Bad shapes and failed
 * conversions are reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$135 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetZoomSettingCallback orbCallbacks;

    PMMInterfacesClient$135(PMMInterfacesClient client, Callbacks callbacks, GetZoomSettingCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // The single-element rule is checked before any read. A null or empty array stops here.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A JsonArgumentException from reading element 0 or from the conversion is reported with
        // its message instead of a return value.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toZoomSettingParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
