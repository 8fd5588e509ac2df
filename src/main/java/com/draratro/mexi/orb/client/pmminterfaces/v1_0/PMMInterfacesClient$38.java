/*
 * Feeds a JSON result array to a GetAvailableIntervalTimeCallback. handleResult requires a
 * single-entry array whose entry is a JSON object.
 * PMMInterfacesClient.toIntervalTimeAvailableParams converts that object, and returnCb receives
 * the result.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$38 extends CallbackProxy
{
  private final GetAvailableIntervalTimeCallback orbCallbacks;

  PMMInterfacesClient$38(PMMInterfacesClient client, Callbacks callbacks, GetAvailableIntervalTimeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toIntervalTimeAvailableParams(JsonUtil.getObject(array, 0)));
        // The returns in both the try and catch branches keep a successful or failed parse from
        // also reaching the length failure below.
        return;
      }
      catch (JsonArgumentException e)
      {
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
