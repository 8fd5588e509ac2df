/*
 * Reports the JSON reply of a value-free SetEditingContent call to its typed callback. An empty
 * array calls returnCb(), and null or an array with elements produces ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetEditingContentCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetEditingContentCallback orbCallbacks;

  SetEditingContentCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetEditingContentCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // No return values are expected, so [] is the only accepted reply, and [1] or null is
    // rejected.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            // A JsonArgumentException from returnCb() is reported as ILLEGAL_RESPONSE carrying the
            // exception's message.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
