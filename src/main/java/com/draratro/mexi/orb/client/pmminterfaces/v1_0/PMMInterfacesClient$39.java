/*
 * Feeds a JSON result array to a GetAvailableIsoSpeedRateCallback. A non-null two-entry array
 * yields a string and a string array for returnCb. Any other shape is reported through
 * handleStatus with the illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;

import org.json.JSONArray;

class PMMInterfacesClient$39 extends CallbackProxy
{
  private final GetAvailableIsoSpeedRateCallback orbCallbacks;

  PMMInterfacesClient$39(PMMInterfacesClient client, Callbacks callbacks, GetAvailableIsoSpeedRateCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 2))
      try
      {
        // Both entries are read before returnCb runs, so a bad entry 1 means returnCb is never
        // called, even when entry 0 was a valid string.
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
