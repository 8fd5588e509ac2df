package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;

import org.json.JSONArray;

/**
 * Maps the still-size reply onto SetStillSizeCallback. A valid reply is exactly one integer
 * element.
 */
class PMMInterfacesClient$177 extends CallbackProxy
{
  private final SetStillSizeCallback orbCallbacks;

  PMMInterfacesClient$177(PMMInterfacesClient client, Callbacks callbacks, SetStillSizeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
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
      // A malformed element is reported with the same status code as a wrong length. Only the
      // message text tells the two apart.
      this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
