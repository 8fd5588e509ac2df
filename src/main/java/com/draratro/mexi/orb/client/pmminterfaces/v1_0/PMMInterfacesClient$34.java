/*
 * Feeds a JSON result array to a GetAvailableFlipSettingCallback. handleResult accepts only a
 * one-entry array and reads that entry as a JSON object. It converts the object with
 * PMMInterfacesClient.toFlipSettingAvailableParams and hands the result to returnCb; otherwise
 * handleStatus gets the illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$34 extends CallbackProxy
{
  private final GetAvailableFlipSettingCallback orbCallbacks;

  PMMInterfacesClient$34(PMMInterfacesClient client, Callbacks callbacks, GetAvailableFlipSettingCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toFlipSettingAvailableParams(JsonUtil.getObject(array, 0)));
        return;
      }
      catch (JsonArgumentException e)
      {
        // A JsonArgumentException raised while reading or converting entry 0 is reported with its
        // own message rather than the generic text.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
