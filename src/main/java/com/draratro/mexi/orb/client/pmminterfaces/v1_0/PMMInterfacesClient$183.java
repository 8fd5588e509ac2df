/*
 * Turns a set-white-balance reply into a call on a typed callback. handleResult takes the single
 * int element of the JSON array and passes it to returnCb. A null reply, a wrong length or a
 * non-int element goes to handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import org.json.JSONArray;

class PMMInterfacesClient$183 extends CallbackProxy
{
  /**
   * Typed receiver for the parsed int or the error status; it is set once in the constructor.
   */
  private final SetWhiteBalanceCallback orbCallbacks;

  PMMInterfacesClient$183(PMMInterfacesClient client, Callbacks callbacks, SetWhiteBalanceCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // The reply must have exactly one element, so [] or [0, 1] is rejected before anything is
    // read.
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
