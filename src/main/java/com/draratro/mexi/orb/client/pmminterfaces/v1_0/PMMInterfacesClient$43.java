/*
 * Feeds a JSON result array to a GetAvailableMovieQualityCallback. A valid array has two entries,
 * a string followed by a string array, and both are passed to returnCb. Other input ends in
 * handleStatus with the illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;

import org.json.JSONArray;

class PMMInterfacesClient$43 extends CallbackProxy
{
  private final GetAvailableMovieQualityCallback orbCallbacks;

  PMMInterfacesClient$43(PMMInterfacesClient client, Callbacks callbacks, GetAvailableMovieQualityCallback callback)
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
        // A JsonArgumentException from reading either entry is reported with the illegal-response
        // code and the exception's own text.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
