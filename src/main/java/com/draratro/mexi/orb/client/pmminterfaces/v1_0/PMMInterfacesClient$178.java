/*
 * Turns a set-streaming-content reply into a call on a typed callback. handleResult takes the
 * single JSON object in the array, converts it with PMMInterfacesClient.toStreamingURL and passes
 * the result to returnCb. A null reply, a wrong length or a failed read goes to handleStatus with
 * the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;

import org.json.JSONArray;

class PMMInterfacesClient$178 extends CallbackProxy
{
  /**
   * Typed receiver for the converted result or the error status; it is set once in the
   * constructor.
   */
  private final SetStreamingContentCallback orbCallbacks;

  PMMInterfacesClient$178(PMMInterfacesClient client, Callbacks callbacks, SetStreamingContentCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // The reply must have exactly one element, and that element must be an object.
    if ((array == null) || (array.length() != 1))
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
      return;
    }
    try
    {
      // Element 0 is read as an object first, and that object is what toStreamingURL converts.
      this.orbCallbacks.returnCb(PMMInterfacesClient.toStreamingURL(JsonUtil.getObject(array, 0)));
      return;
    }
    catch (JsonArgumentException e)
    {
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
