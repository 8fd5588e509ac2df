/*
 * Turns a raw JSON result array into a typed continuous-shooting-speed callback. Exactly one JSON
 * object is expected; it is converted into speed parameters and passed to returnCb, while null, a
 * wrong length or an unconvertible element is reported through handleStatus as an illegal
 * response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;

import org.json.JSONArray;

class PMMInterfacesClient$64 extends CallbackProxy {
  /**
   * Receives either the converted speed parameters or an illegal-response status.
   */
  private final GetContShootingSpeedCallback orbCallbacks;

  PMMInterfacesClient$64(PMMInterfacesClient client, Callbacks callbacks, GetContShootingSpeedCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // With a null array, the short-circuit && keeps length() from being called.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toContShootingSpeedParams(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // Conversion failures reuse the illegal-response code, but carry the exception's message as
       // the status text.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
