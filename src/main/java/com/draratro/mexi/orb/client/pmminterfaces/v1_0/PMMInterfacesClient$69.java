/*
 * Turns a raw JSON result array into a typed exposure-mode callback. A one-element response is
 * read as a string and passed straight to returnCb; any other length, null input or failed string
 * read yields an illegal-response status through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$69 extends CallbackProxy {
  /**
   * Receives either the mode string or an illegal-response status.
   */
  private final GetExposureModeCallback orbCallbacks;

  PMMInterfacesClient$69(PMMInterfacesClient client, Callbacks callbacks, GetExposureModeCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // Length must be exactly one; otherwise element 0 is never read.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( JsonUtil.getString(array, 0)); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A JsonArgumentException from reading the string is reported with its message under
       // ILLEGAL_RESPONSE.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
