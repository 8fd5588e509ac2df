/*
 * Feeds a JSON result array to a GetAvailableFlashModeCallback. The array must hold two entries, a
 * string and then a string array, which returnCb receives. A wrong shape or a wrongly typed entry
 * leads to handleStatus with the illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$33 extends CallbackProxy
{
  private final GetAvailableFlashModeCallback orbCallbacks;

  PMMInterfacesClient$33(PMMInterfacesClient client, Callbacks callbacks, GetAvailableFlashModeCallback callback)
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
        // Returning here keeps the failure call at the end from also firing after a successful
        // hand-off.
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
