/*
 * Checks the JSON reply to a SetContShootingMode call, which carries no values, and reports it to
 * the typed callback. An empty array means success, and any other reply means ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetContShootingModeCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetContShootingModeCallback orbCallbacks;

  /**
   * orbcb is the only target for results and statuses, and non_orb_callbacks goes unchanged to
   * CallbackProxy.
   */
  SetContShootingModeCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetContShootingModeCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // An empty array such as [] leads to returnCb(), while [0] or null leads to the "Invalid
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
