/*
 * Turns the raw JSON result array of a call into a GetLiveviewFrameInfoCallback notification.
 * handleResult requires exactly one element and reads it as a JSON object.
 * PMMInterfacesClient.toLiveviewFrameInfoParams converts that object before returnCb receives it.
 * A wrong shape, or a JsonArgumentException from reading or converting, is turned into an
 * ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$78 extends CallbackProxy {
    final PMMInterfacesClient client;

    PMMInterfacesClient$78(PMMInterfacesClient client, Callbacks callbacks,
            GetLiveviewFrameInfoCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    public void handleResult(JSONArray array) {
        if (array != null && array.length() == 1) {
            try {
                // The conversion runs inside the try, so an error raised by the outer client's
                // converter is also reported as a status rather than escaping.
                this.callback.returnCb(PMMInterfacesClient.toLiveviewFrameInfoParams(JsonUtil
                        .getObject(array, 0)));
            } catch (JsonArgumentException e) {
                this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                        e.getMessage());
            }
        } else {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                    "Invalid length or null");
        }

    }

    private final GetLiveviewFrameInfoCallback callback;
}
