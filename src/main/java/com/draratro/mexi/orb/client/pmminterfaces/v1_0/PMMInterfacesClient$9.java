/*
 * Checks a JSON result array for an ActZoomCallback and passes its single element on as an int. If
 * the array is null, has any length other than one, or JsonUtil.getInt throws
 * JsonArgumentException, the callback's handleStatus gets ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;

import org.json.JSONArray;

class PMMInterfacesClient$9 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final ActZoomCallback callback;

    PMMInterfacesClient$9(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, ActZoomCallback actZoomCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = actZoomCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // Because of ||, a null result never reaches length(). A response like [0, 1] with two
        // values is refused even though its first element would parse.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // The returned int is passed to returnCb as it is, with no range check in this method.
            this.callback.returnCb(JsonUtil.getInt(result, 0));
        } catch (JsonArgumentException e) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
