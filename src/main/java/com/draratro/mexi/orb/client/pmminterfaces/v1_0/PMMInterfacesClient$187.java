/*
 * Turns a start-continuous-shooting reply into a call on a typed callback. Success carries no
 * value, so handleResult accepts only an empty JSON array and then calls returnCb with no
 * arguments. Any other reply is reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$187 extends CallbackProxy
{
  /**
   * Typed receiver for the bare success call or the error status; it is set once in the
   * constructor.
   */
  private final StartContShootingCallback orbCallbacks;

  PMMInterfacesClient$187(PMMInterfacesClient client, Callbacks callbacks, StartContShootingCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // A null array, or any array with elements such as [0], is treated as an illegal response.
    if ((array == null) || (array.length() != 0))
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
      return;
    }
    try
    {
      this.orbCallbacks.returnCb();
      return;
    }
    catch (JsonArgumentException e)
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
