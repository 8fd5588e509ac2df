/*
 * Reports the JSON reply of a value-free SetColorSetting call to its typed callback. Only an empty
 * array gives returnCb(), and a null reply or any elements give ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetColorSettingCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetColorSettingCallback orbCallbacks;

  SetColorSettingCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetColorSettingCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Both conditions are needed: the null test guards length(), and length 0 is the one accepted
    // shape.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            // The exception's message replaces the fixed text, while the status code stays
            // ILLEGAL_RESPONSE.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
