/*
 * Confirms that a StopContShootingCallback result is an empty JSON array and then calls returnCb
 * with no arguments. Otherwise, including for null, it calls handleStatus with the
 * ILLEGAL_RESPONSE code and a fixed message.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$197
  extends CallbackProxy
{
  private final StopContShootingCallback callback;
  
  PMMInterfacesClient$197(PMMInterfacesClient client, Callbacks callbacks, StopContShootingCallback orbCallbacks)
  {
    super(callbacks);
    this.callback = orbCallbacks;
  }
  
  @Override
  public void handleResult(JSONArray json)
  {
    // Because the check is for length zero, any returned value, even a single one, counts as an
    // illegal response rather than being ignored.
    if ((json == null) || (json.length() != 0)) {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
    else
    {
      try
      {
        this.callback.returnCb();
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
