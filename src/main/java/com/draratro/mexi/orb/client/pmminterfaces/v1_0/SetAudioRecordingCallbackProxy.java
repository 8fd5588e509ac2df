/*
 * Checks the reply to a value-free SetAudioRecording call and reports it to the typed callback. An
 * empty array means success, and null or any elements mean ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetAudioRecordingCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetAudioRecordingCallback orbCallbacks;

  /**
   * orbcb receives every outcome of handleResult, and the other callbacks are passed straight to
   * the CallbackProxy base.
   */
  SetAudioRecordingCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetAudioRecordingCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // For example, [] calls returnCb() once, while [true] or a null reply produces the "Invalid
    // length or null" status.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
