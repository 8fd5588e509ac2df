/*
 * Turns a raw JSON result array into a typed edited-content callback. A one-element response whose
 * element is a JSON array is converted into an edited-content array and passed to returnCb;
 * otherwise handleStatus receives an illegal-response status with either a fixed or an exception
 * message.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;

import org.json.JSONArray;

class PMMInterfacesClient$65 extends CallbackProxy {
  /**
   * Receives either the converted edited-content array or an illegal-response status.
   */
  private final GetEditedContentCallback orbCallbacks;

  PMMInterfacesClient$65(PMMInterfacesClient client, Callbacks callbacks, GetEditedContentCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // Any length other than one, including an empty array, is rejected before reading.
      if ((array != null) && (array.length() == 1)) {
        // Element 0 must be a JSON array; JsonUtil.getArray is used here rather than getObject.
        orbCallbacks.returnCb( PMMInterfacesClient.toEditedContentArray(JsonUtil.getArray(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
