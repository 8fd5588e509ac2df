/*
 * Turns a set-tracking-focus reply into a call on a typed callback. Success carries no value, so
 * handleResult accepts only an empty JSON array and then calls returnCb with no arguments.
 * Anything else goes to handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$180 extends CallbackProxy
{
  /**
   * Typed receiver for the bare success call or the error status; it is set once in the
   * constructor.
   */
  private final SetTrackingFocusCallback orbCallbacks;

  PMMInterfacesClient$180(PMMInterfacesClient client, Callbacks callbacks, SetTrackingFocusCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // A null array, or any array with an element such as [1], counts as an illegal response.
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
