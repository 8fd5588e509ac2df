/*
 * Feeds a JSON result array to a GetAvailableFNumberCallback. A valid array has two entries: a
 * string at index 0 and a string array at index 1. Both are passed to returnCb in that order.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;

import org.json.JSONArray;

class PMMInterfacesClient$35 extends CallbackProxy
{
  private final GetAvailableFNumberCallback orbCallbacks;

  PMMInterfacesClient$35(PMMInterfacesClient client, Callbacks callbacks, GetAvailableFNumberCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 2))
      try
      {
        this.orbCallbacks.returnCb(JsonUtil.getString(array, 0), JsonUtil.getStringArray(array, 1));
        return;
      }
      catch (JsonArgumentException e)
      {
        // Type errors in either entry reuse the illegal-response code but carry the exception's
        // message, unlike the fixed text used for a bad length.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
