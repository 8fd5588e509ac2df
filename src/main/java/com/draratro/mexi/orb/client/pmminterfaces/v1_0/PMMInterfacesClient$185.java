/*
 * Turns a set-zoom-setting reply into a call on a typed callback. Success carries no value, so
 * handleResult expects an empty JSON array and calls returnCb with no arguments. A null or
 * non-empty reply goes to handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$185 extends CallbackProxy
{
  /**
   * Typed receiver for the bare success call or the error status; it is set once in the
   * constructor.
   */
  private final SetZoomSettingCallback orbCallbacks;

  PMMInterfacesClient$185(PMMInterfacesClient client, Callbacks callbacks, SetZoomSettingCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // Only a length of zero passes; for example, [2] is reported as malformed.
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
