/*
 * Turns a set-still-quality reply into a call on a typed callback. Success carries no value, so
 * handleResult expects an empty JSON array and calls returnCb with no arguments. Any other reply
 * is reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;

import org.json.JSONArray;

/**
 * Carries no parsed value, because the success reply is empty.
 */
class PMMInterfacesClient$176 extends CallbackProxy
{
  /**
   * Typed receiver for the bare success call or the error status; it is set once in the
   * constructor.
   */
  private final SetStillQualityCallback orbCallbacks;

  PMMInterfacesClient$176(PMMInterfacesClient client, Callbacks callbacks, SetStillQualityCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    // Only an empty array counts as success, so a reply such as [0] is rejected as malformed.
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
