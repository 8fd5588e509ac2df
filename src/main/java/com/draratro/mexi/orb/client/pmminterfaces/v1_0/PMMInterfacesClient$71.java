/*
 * Turns a raw JSON result array into a typed flip-setting callback. A single JSON object in the
 * response is converted by the client's static converter into flip-setting parameters and passed
 * to returnCb; anything else, or a conversion failure, is reported through handleStatus as an
 * illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$71 extends CallbackProxy {
  /**
   * Receives either the converted flip-setting parameters or an illegal-response status.
   */
  private final GetFlipSettingCallback orbCallbacks;

  PMMInterfacesClient$71(PMMInterfacesClient client, Callbacks callbacks, GetFlipSettingCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // Only an array of length one is accepted; null is caught by the short-circuit before
      // length() is called.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toFlipSettingParams(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A failure reading element 0 as an object or converting it is reported with the
       // exception's message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
