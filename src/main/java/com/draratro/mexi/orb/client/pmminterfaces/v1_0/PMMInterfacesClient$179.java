/*
 * Turns a set-touch-AF-position reply into a call on a typed callback. handleResult expects a
 * two-element array: an int at index 0 and an object at index 1. The object is converted by
 * PMMInterfacesClient.toTouchAFPositionParams, and both values go to returnCb together. Malformed
 * replies are reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$179 extends CallbackProxy
{
  /**
   * Typed receiver for the two-part result or the error status; it is set once in the constructor.
   */
  private final SetTouchAFPositionCallback orbCallbacks;

  PMMInterfacesClient$179(PMMInterfacesClient client, Callbacks callbacks, SetTouchAFPositionCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // Exactly two elements are required, so a one-element reply such as [0] fails here.
    if ((array == null) || (array.length() != 2))
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
      return;
    }
    try
    {
      // The int is read before the object, and returnCb is called only if both reads succeed.
      this.orbCallbacks.returnCb(JsonUtil.getInt(array, 0), PMMInterfacesClient.toTouchAFPositionParams(JsonUtil.getObject(array, 1)));
      return;
    }
    catch (JsonArgumentException e)
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
