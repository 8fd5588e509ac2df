/*
 * Turns a get-application-info reply into a call on a typed callback. handleResult expects a
 * two-element array, reads both elements as strings and passes them to returnCb in array order. A
 * null reply, a wrong length or an unreadable element goes to handleStatus with the
 * ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;

import org.json.JSONArray;

class PMMInterfacesClient$18 extends CallbackProxy
{
  /**
   * Typed receiver for the two strings or the error status; it is set once in the constructor.
   */
  private final GetApplicationInfoCallback orbCallbacks;

  PMMInterfacesClient$18(PMMInterfacesClient client, Callbacks callbacks, GetApplicationInfoCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // Both strings are required, so a reply with one element or three elements is rejected.
    if ((array == null) || (array.length() != 2))
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
      return;
    }
    try
    {
      // Index 0 becomes the first argument and index 1 the second, so swapping them would swap the
      // values the caller sees.
      this.orbCallbacks.returnCb(JsonUtil.getString(array, 0), JsonUtil.getString(array, 1));
      return;
    }
    catch (JsonArgumentException e)
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
