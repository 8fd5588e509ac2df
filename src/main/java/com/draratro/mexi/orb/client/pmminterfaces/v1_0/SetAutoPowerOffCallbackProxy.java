/*
 * Reports a JSON reply to a SetAutoPowerOffCallback. An empty array is the only success shape and
 * calls returnCb(), and any other reply yields ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetAutoPowerOffCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetAutoPowerOffCallback orbCallbacks;

  SetAutoPowerOffCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetAutoPowerOffCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Testing null before length() keeps a null reply on the error path instead of throwing, and
    // [] is the only input that succeeds.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            // A JsonArgumentException from returnCb() becomes the same ILLEGAL_RESPONSE code, but
            // with the exception's message as text.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
