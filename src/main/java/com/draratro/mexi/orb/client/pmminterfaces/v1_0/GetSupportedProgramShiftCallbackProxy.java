/*
 * Validates the JSON result of a program shift query and forwards its one element, read as an int
 * array, to GetSupportedProgramShiftCallback.returnCb. A bad shape or unreadable value is reported
 * as Status.ILLEGAL_RESPONSE through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;

import org.json.JSONArray;

class GetSupportedProgramShiftCallbackProxy extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedProgramShiftCallback callback;

    GetSupportedProgramShiftCallbackProxy(PMMInterfacesClient client, Callbacks callbacks, GetSupportedProgramShiftCallback callback) {
        super(callbacks);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleResult(JSONArray result) {
        if (result == null || result.length() != 1) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // Element 0 is read as an int array before returnCb runs, so a conversion failure
            // reaches the catch below and returnCb is skipped.
            callback.returnCb(JsonUtil.getIntArray(result, 0));
        } catch (JsonArgumentException e) {
            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
