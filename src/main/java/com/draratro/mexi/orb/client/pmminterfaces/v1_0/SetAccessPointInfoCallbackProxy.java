/*
 * Checks the reply to a call that yields no values and reports it to a SetAccessPointInfoCallback.
 * An empty array gives returnCb(), and anything else gives an ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetAccessPointInfoCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetAccessPointInfoCallback orbCallbacks;

  /**
   * Keeps orbcb as the one target for both outcomes, while non_orb_callbacks goes unchanged to the
   * CallbackProxy base.
   */
  SetAccessPointInfoCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetAccessPointInfoCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Success needs a non-null result of length 0, and the null test comes first so length() is
    // never called on null.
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
