/*
 * Feeds a JSON result array to a GetAvailableLoopRecTimeCallback. handleResult takes a one-entry
 * array and reads the entry as a JSON object. It converts the object with
 * PMMInterfacesClient.toLoopRecTimeAvailableParams and hands the result to returnCb.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$41 extends CallbackProxy
{
  private final GetAvailableLoopRecTimeCallback orbCallbacks;

  PMMInterfacesClient$41(PMMInterfacesClient client, Callbacks callbacks, GetAvailableLoopRecTimeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toLoopRecTimeAvailableParams(JsonUtil.getObject(array, 0)));
        return;
      }
      catch (JsonArgumentException e)
      {
        // Reading or conversion failures report the illegal-response code with the exception
        // message; a wrong length uses fixed text instead.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
