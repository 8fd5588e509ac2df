/*
 * Feeds a JSON result array to a GetAvailableInfraredRemoteControlCallback. The entry of a
 * one-entry array is read as a JSON object.
 * PMMInterfacesClient.toInfraredRemoteControlAvailableParams converts it, and the result is passed
 * to returnCb.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;

import org.json.JSONArray;

class PMMInterfacesClient$37 extends CallbackProxy
{
  private final GetAvailableInfraredRemoteControlCallback orbCallbacks;

  PMMInterfacesClient$37(PMMInterfacesClient client, Callbacks callbacks, GetAvailableInfraredRemoteControlCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    // An empty array, a two-entry array or null all fail this test and end at the fixed "Invalid
    // length or null" status below.
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toInfraredRemoteControlAvailableParams(JsonUtil.getObject(array, 0)));
        return;
      }
      catch (JsonArgumentException e)
      {
        // Reading or conversion failures keep the exception's message instead.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
