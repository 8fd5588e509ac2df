/*
 * Hands the reply to a supported-zoom-setting query to a GetSupportedZoomSettingCallback.
 * handleResult checks the reply array and converts its single element with
 * PMMInterfacesClient.toZoomSettingSupportedParams. It then passes the converted value to
 * returnCb. A reply that is rejected or cannot be converted goes to handleStatus with
 * ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$128 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedZoomSettingCallback orbCallbacks;

    PMMInterfacesClient$128(PMMInterfacesClient client, Callbacks callbacks, GetSupportedZoomSettingCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Only a one-element array gets past this check. A null, empty or longer reply stops here,
        // so returnCb never sees it.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // If reading element 0 as an object or converting it throws a JsonArgumentException,
            // that exception's own message is reported.
            this.orbCallbacks.returnCb(PMMInterfacesClient.toZoomSettingSupportedParams(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
