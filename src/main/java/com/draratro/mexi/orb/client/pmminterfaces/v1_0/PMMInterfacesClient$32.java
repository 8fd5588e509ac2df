/*
 * Feeds a JSON result array to a GetAvailableExposureModeCallback. handleResult reads a two-entry
 * array, entry 0 as a string and entry 1 as a string array, and hands both to returnCb. Any other
 * input goes to handleStatus with the illegal-response code instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$32 extends CallbackProxy
{
  private final GetAvailableExposureModeCallback orbCallbacks;

  PMMInterfacesClient$32(PMMInterfacesClient client, Callbacks callbacks, GetAvailableExposureModeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    // A null array, or any length but 2 such as 3, skips parsing and reaches the generic failure
    // at the end.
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
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
