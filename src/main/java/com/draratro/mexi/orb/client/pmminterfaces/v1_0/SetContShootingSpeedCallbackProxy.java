/*
 * Turns the JSON reply to a value-free SetContShootingSpeed call into a call on its typed
 * callback. An empty array succeeds, and null or a non-empty array becomes ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetContShootingSpeedCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetContShootingSpeedCallback orbCallbacks;

  SetContShootingSpeedCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetContShootingSpeedCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // For example, [] passes and calls returnCb(), while [5] fails the length test even though it
    // holds a value.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            // A JsonArgumentException from returnCb() becomes an ILLEGAL_RESPONSE status that
            // keeps the exception's message.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
