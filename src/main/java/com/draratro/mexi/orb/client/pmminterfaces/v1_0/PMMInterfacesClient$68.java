/*
 * Turns a raw JSON result array into a typed exposure-compensation callback. A one-element
 * response is read as an int and passed to returnCb directly, with no converter; null, a wrong
 * length or a non-integer element is reported through handleStatus as an illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;

import org.json.JSONArray;

class PMMInterfacesClient$68 extends CallbackProxy {
  /**
   * Receives either the integer compensation value or an illegal-response status.
   */
  private final GetExposureCompensationCallback orbCallbacks;

  PMMInterfacesClient$68(PMMInterfacesClient client, Callbacks callbacks, GetExposureCompensationCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // A response such as [2] passes this check and delivers 2; [] or [2, 3] is rejected.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( JsonUtil.getInt(array, 0)); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A failed int read raises JsonArgumentException, and its message is forwarded.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
