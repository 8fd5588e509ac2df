/*
 * Feeds a JSON result array to a GetAvailableFocusModeCallback. handleResult checks for a non-null
 * array of length 2 and reads a string and a string array from it. It then calls returnCb, and it
 * reports any mismatch through handleStatus.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$36 extends CallbackProxy
{
  /**
   * Receives either the parsed result or the failure status; the Callbacks argument goes to the
   * superclass constructor instead.
   */
  private final GetAvailableFocusModeCallback orbCallbacks;

  PMMInterfacesClient$36(PMMInterfacesClient client, Callbacks callbacks, GetAvailableFocusModeCallback callback)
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
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
