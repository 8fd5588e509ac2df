/*
 * Feeds a JSON result array to a GetAvailablePostviewImageSizeCallback. handleResult requires a
 * non-null array of length 2. It reads entry 0 as a string and entry 1 as a string array and
 * passes both to returnCb.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$44 extends CallbackProxy
{
  private final GetAvailablePostviewImageSizeCallback orbCallbacks;

  PMMInterfacesClient$44(PMMInterfacesClient client, Callbacks callbacks, GetAvailablePostviewImageSizeCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 2))
      try
      {
        this.orbCallbacks.returnCb(JsonUtil.getString(array, 0), JsonUtil.getStringArray(array, 1));
        return;
      }
      catch (JsonArgumentException e)
      {
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    // This fixed text marks a null or wrongly sized array; parse failures above carry the
    // exception's own message instead.
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
