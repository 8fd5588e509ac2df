/*
 * Feeds a JSON result array to a GetAvailableLiveviewSizeCallback. The array must hold exactly two
 * entries, a string followed by a string array, and returnCb receives them in that order. Failures
 * are reported through handleStatus with the illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$40 extends CallbackProxy
{
  private final GetAvailableLiveviewSizeCallback orbCallbacks;

  PMMInterfacesClient$40(PMMInterfacesClient client, Callbacks callbacks, GetAvailableLiveviewSizeCallback callback)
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
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    // Reached only when the array is null or its length is not 2, since both branches above
    // return.
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
