/*
 * Turns a raw JSON result array into a typed continuous-shooting-mode callback. A response holding
 * exactly one JSON object is converted by the client's static converter and delivered through
 * returnCb; any other shape, or a conversion error, yields an illegal-response status through
 * handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$63 extends CallbackProxy {
  /**
   * Receives either the converted mode parameters or an illegal-response status for each result.
   */
  private final GetContShootingModeCallback orbCallbacks;

  PMMInterfacesClient$63(PMMInterfacesClient client, Callbacks callbacks, GetContShootingModeCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // An array of two entries fails this check even when entry 0 is valid.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toContShootingModeParams(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // JsonArgumentException from JsonUtil or the converter maps to ILLEGAL_RESPONSE with its
       // message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
