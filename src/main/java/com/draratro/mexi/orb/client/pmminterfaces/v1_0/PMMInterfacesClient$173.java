/*
 * Turns the JSON array of a set-shoot-mode reply into a call on a typed callback. handleResult
 * accepts only a one-element array, reads that element as an int and passes it to returnCb. Any
 * other reply is reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$173 extends CallbackProxy
{
  /**
   * Typed receiver for the result or the error status; it is set once in the constructor.
   */
  private final SetShootModeCallback orbCallbacks;

  PMMInterfacesClient$173(PMMInterfacesClient client, Callbacks callbacks, SetShootModeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // A null array or any length other than one (for example [] or [1, 2]) stops here, and
    // returnCb is not called.
    if ((array == null) || (array.length() != 1))
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
      return;
    }
    try
    {
      this.orbCallbacks.returnCb(JsonUtil.getInt(array, 0));
      return;
    }
    catch (JsonArgumentException e)
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
