/*
 * Turns a set-view-angle reply into a call on a typed callback. handleResult checks that the array
 * has exactly one element, reads it as an int and passes it to returnCb. Malformed replies are
 * reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;

import org.json.JSONArray;

class PMMInterfacesClient$182 extends CallbackProxy
{
  /**
   * Typed receiver for the parsed int or the error status; it is set once in the constructor.
   */
  private final SetViewAngleCallback orbCallbacks;

  PMMInterfacesClient$182(PMMInterfacesClient client, Callbacks callbacks, SetViewAngleCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // A null array or a length other than one stops here with an error status, and returnCb is not
    // called.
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
