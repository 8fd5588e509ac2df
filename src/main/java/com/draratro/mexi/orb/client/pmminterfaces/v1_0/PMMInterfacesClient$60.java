/*
 * Turns a raw JSON result array into a typed checked-result callback. A one-element response is
 * converted by the client's static converter and passed to returnCb; any other shape, or a
 * conversion failure, is reported through handleStatus as an illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;

import org.json.JSONArray;

class PMMInterfacesClient$60 extends CallbackProxy {
  private final GetCheckedResultCallback orbCallbacks;

  PMMInterfacesClient$60(PMMInterfacesClient client, Callbacks callbacks, GetCheckedResultCallback callback)
  {
    // The generic callbacks go to CallbackProxy; the typed callback is kept here because
    // handleResult reports only through it.
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // Exactly one element is required, so a null, empty or two-element array takes the else
      // branch.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toCheckedResult(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A JsonArgumentException from reading or converting element 0 becomes the same
       // illegal-response code, with the exception's own message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
