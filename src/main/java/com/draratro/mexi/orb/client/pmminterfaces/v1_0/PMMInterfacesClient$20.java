/*
 * Builds a GetAppSpecificSettingsCallback reply from a JSON result array whose only entry is
 * itself an array. PMMInterfacesClient.toAppSpecificSettingsInfoArray converts that inner array
 * before returnCb gets it. A null or wrongly sized result, or a JsonArgumentException, leads to
 * handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;

import org.json.JSONArray;

class PMMInterfacesClient$20
  extends CallbackProxy
{
  private final GetAppSpecificSettingsCallback callback;
  
  PMMInterfacesClient$20(PMMInterfacesClient client, Callbacks callbacks, GetAppSpecificSettingsCallback orbCallbacks)
  {
    super(callbacks);
    this.callback = orbCallbacks;
  }
  
  @Override
  public void handleResult(JSONArray json)
  {
    if ((json == null) || (json.length() != 1)) {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
    else
    {
      try
      {
        // The settings list is wrapped at index 0, so [[]] passes the length check with an empty
        // inner array, while [] fails it.
        this.callback.returnCb(PMMInterfacesClient.toAppSpecificSettingsInfoArray(JsonUtil.getArray(json, 0)));
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
