/*
 * Checks that the JSON reply holds exactly one element, reads that element as a nested array and
 * hands the converted result to a SetAppSpecificSettingsCallback. Any other shape, or a
 * JsonArgumentException while reading or converting, becomes an ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetAppSpecificSettingsCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetAppSpecificSettingsCallback orbCallbacks;

  SetAppSpecificSettingsCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetAppSpecificSettingsCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // Exactly one element is required, as in [[...]]. An empty array, null or a two-element array
    // goes to the else branch.
    if (result != null && result.length() == 1) {
        try {// received successfully, so return the result
            // JsonUtil.getArray takes element 0 as a JSONArray, and
            // PMMInterfacesClient.toAppSpecificSettingsResponseArray converts it before returnCb
            // receives it.
            orbCallbacks.returnCb(
                PMMInterfacesClient.toAppSpecificSettingsResponseArray(JsonUtil.getArray(result, 0)));
        } catch (JsonArgumentException e) {
            // Any JsonArgumentException from the try block is reported here with its own message
            // instead of reaching the caller.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
