/*
 * Reads a single integer from the JSON reply to a SetBeepMode call and passes it to the typed
 * callback's returnCb. A wrong-length or null reply, or a failure reading the integer, is reported
 * as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetBeepModeCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetBeepModeCallback orbCallbacks;

  SetBeepModeCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetBeepModeCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Exactly one element is needed. For example, [2] passes, while [] or [2, 3] is rejected
    // below.
    if (result != null && result.length() == 1) {
        try {// received successfully, so return the result
            // JsonUtil.getInt reads element 0 as an int, so [2] becomes returnCb(2).
            orbCallbacks.returnCb(JsonUtil.getInt(result, 0));
        } catch (JsonArgumentException e) {
            // A JsonArgumentException thrown while reading element 0 is reported with its message.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
