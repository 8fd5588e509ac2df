/*
 * Checks the JSON reply to a call that returns no values and reports it to a
 * CancelTrackingFocusCallback. An empty array counts as success, and anything else becomes an
 * ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class CancelTrackingFocusCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final CancelTrackingFocusCallback orbCallbacks;

  /**
   * The plain callbacks go to the CallbackProxy base, and orbcb receives both the success call and
   * any status.
   */
  CancelTrackingFocusCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, CancelTrackingFocusCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Only a non-null, empty array passes. For example, [] leads to returnCb(), while null or [0]
    // goes to the else branch.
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
