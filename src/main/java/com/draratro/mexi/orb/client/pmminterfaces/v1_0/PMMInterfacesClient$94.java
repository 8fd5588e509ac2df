/*
 * Reads the single element of a JSON result array as an object and converts it with
 * PMMInterfacesClient.toAudioRecordingSupportedParams. The converted value is delivered to a
 * GetSupportedAudioRecordingCallback. If the array is null, does not hold exactly one element, or
 * reading or conversion throws JsonArgumentException, the callback gets ILLEGAL_RESPONSE through
 * handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$94 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final GetSupportedAudioRecordingCallback callback;

    PMMInterfacesClient$94(PMMInterfacesClient pMMInterfacesClient, Callbacks callbacks, GetSupportedAudioRecordingCallback getSupportedAudioRecordingCallback) {
        super(callbacks);
        this.client = pMMInterfacesClient;
        this.callback = getSupportedAudioRecordingCallback;
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray result) {
        // The || evaluates left to right, so a null result is reported without calling length().
        // An array of length 0, or of 2 or more, is reported the same way with the fixed text.
        if (result == null || result.length() != 1) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // Element 0 must be a JSON object. A string or an array in that slot makes
            // JsonUtil.getObject throw, and returnCb is skipped.
            this.callback.returnCb(PMMInterfacesClient.toAudioRecordingSupportedParams(JsonUtil.getObject(result, 0)));
        } catch (JsonArgumentException e) {
            this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
