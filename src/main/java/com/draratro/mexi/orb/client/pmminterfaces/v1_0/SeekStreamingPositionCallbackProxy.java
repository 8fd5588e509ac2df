/*
 * Turns the JSON reply to a call that returns no values into a call on a
 * SeekStreamingPositionCallback. Only an empty array counts as success, and everything else is
 * reported as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SeekStreamingPositionCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SeekStreamingPositionCallback orbCallbacks;

  SeekStreamingPositionCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SeekStreamingPositionCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // A null reply and an array with any elements, such as [1], both fall through to the same
    // "Invalid length or null" status.
    if (result != null && result.length() == 0) {
        try {// received successfully, so return the result
            orbCallbacks.returnCb();
        } catch (JsonArgumentException e) {
            // A JsonArgumentException thrown from returnCb() is still reported as
            // ILLEGAL_RESPONSE, with its message passed on.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
