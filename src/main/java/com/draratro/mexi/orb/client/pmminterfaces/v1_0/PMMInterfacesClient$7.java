/*
 * Turns a raw JSON result array into a typed take-picture callback. A one-element response is read
 * as a string array and passed to returnCb; null, any other length or an unreadable element is
 * reported through handleStatus as an illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;

import org.json.JSONArray;

class PMMInterfacesClient$7 extends CallbackProxy {
  /**
   * Receives either the string array or an illegal-response status.
   */
  private final ActTakePictureCallback orbCallbacks;

  PMMInterfacesClient$7(PMMInterfacesClient client, Callbacks callbacks, ActTakePictureCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // The outer array holds one entry, and that entry is itself the array of strings.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( JsonUtil.getStringArray(array, 0)); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A JsonArgumentException from reading the strings is reported with its message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
