/*
 * Turns a raw JSON result array into a typed client-info callback. A one-element response whose
 * element is a JSON array is converted into a client-info array and passed to returnCb; otherwise
 * an illegal-response status goes to handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.GetClientInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$61 extends CallbackProxy {
  private final GetClientInfoCallback orbCallbacks;

  PMMInterfacesClient$61(PMMInterfacesClient client, Callbacks callbacks, GetClientInfoCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // Only an array of length one passes; null or any other length, including zero, goes to the
      // fixed "Invalid length or null" status.
      if ((array != null) && (array.length() == 1)) {
        // Element 0 is read as a JSON array, not an object, before conversion.
        orbCallbacks.returnCb( PMMInterfacesClient.toClientInfoArray(JsonUtil.getArray(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // Read or conversion failures surface as JsonArgumentException and are reported with its
       // message.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
