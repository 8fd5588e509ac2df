/*
 * Turns a raw JSON result array into a typed editing-info callback. A single JSON object in the
 * response is converted into editing data and passed to returnCb; null, a wrong length or a failed
 * read or conversion is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$66 extends CallbackProxy {
  /**
   * Receives either the converted editing data or an illegal-response status.
   */
  private final GetEditingInfoCallback orbCallbacks;

  PMMInterfacesClient$66(PMMInterfacesClient client, Callbacks callbacks, GetEditingInfoCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // An array of exactly one element is required; anything else gets the fixed length message.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toEditingData(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A JsonArgumentException from reading or converting is reported with its own message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
