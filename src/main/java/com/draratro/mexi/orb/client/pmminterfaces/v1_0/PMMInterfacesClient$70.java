/*
 * Turns a raw JSON result array into a typed flash-mode callback. A one-element response is read
 * as a string and handed to returnCb unchanged; a null array, a wrong length or a failed read
 * yields ILLEGAL_RESPONSE through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$70 extends CallbackProxy {
  /**
   * Receives either the mode string or an illegal-response status.
   */
  private final GetFlashModeCallback orbCallbacks;

  PMMInterfacesClient$70(PMMInterfacesClient client, Callbacks callbacks, GetFlashModeCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // An empty array or one with extra entries is rejected before anything is read.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( JsonUtil.getString(array, 0)); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // The exception's message, not the fixed length text, accompanies the status here.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
