/*
 * Unpacks a JSON result array for a GetApplicationListCallback. Its only entry must be a JSON
 * array, which PMMInterfacesClient.toApplicationArray converts before returnCb receives it. A null
 * or wrongly sized result, or a read error, is reported through handleStatus with the
 * ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;

import org.json.JSONArray;

class PMMInterfacesClient$19
  extends CallbackProxy
{
  private final GetApplicationListCallback callback;
  
  PMMInterfacesClient$19(PMMInterfacesClient client, Callbacks callbacks, GetApplicationListCallback orbCallbacks)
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
        // The nested array sits at index 0, so a result like [[a, b]] passes the length check
        // while [a, b] fails it.
        this.callback.returnCb(PMMInterfacesClient.toApplicationArray(JsonUtil.getArray(json, 0)));
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
