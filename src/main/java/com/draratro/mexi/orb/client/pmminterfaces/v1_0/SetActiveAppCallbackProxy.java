/*
 * Maps the JSON reply of a SetActiveApp call onto its typed callback. An empty array triggers
 * returnCb(), while null or a non-empty array produces ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetActiveAppCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetActiveAppCallback orbCallbacks;

  SetActiveAppCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetActiveAppCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // A call without return values must come back with no elements. For example, [] succeeds, and
    // ["x"] or null is rejected.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        // The status text is the same for a null reply and a wrong-length reply, so the message
        // alone does not tell the two apart.
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
