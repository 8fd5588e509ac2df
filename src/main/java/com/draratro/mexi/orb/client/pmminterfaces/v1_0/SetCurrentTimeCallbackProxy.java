/*
 * Checks the reply to a SetCurrentTime call, which returns no values, and reports it to the typed
 * callback. An empty array calls returnCb(), and anything else reports ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetCurrentTimeCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetCurrentTimeCallback orbCallbacks;

  /**
   * Keeps orbcb for both outcomes and passes non_orb_callbacks to the CallbackProxy base.
   */
  SetCurrentTimeCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetCurrentTimeCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Null is tested before length(), and only [] succeeds, while null or ["t"] falls to the else
    // branch.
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
