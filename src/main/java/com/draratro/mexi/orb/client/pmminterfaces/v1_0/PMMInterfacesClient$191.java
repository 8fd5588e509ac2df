/*
 * Handles a result for a StartLiveviewCallback the same way as PMMInterfacesClient$190. Exactly
 * one entry, read as a string, goes to returnCb, and any other outcome goes to handleStatus with
 * the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;

import org.json.JSONArray;

class PMMInterfacesClient$191
  extends CallbackProxy
{
  private final StartLiveviewCallback callback;
  
  PMMInterfacesClient$191(PMMInterfacesClient client, Callbacks callbacks, StartLiveviewCallback orbCallbacks)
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
        this.callback.returnCb(JsonUtil.getString(json, 0));
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
