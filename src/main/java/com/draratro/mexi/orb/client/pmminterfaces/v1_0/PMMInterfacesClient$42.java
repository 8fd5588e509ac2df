/*
 * Feeds a JSON result array to a GetAvailableMovieFileFormatCallback. Only a non-null one-entry
 * array is parsed. Its entry is read as a JSON object and converted by
 * PMMInterfacesClient.toMovieFileFormatAvailableParams before returnCb gets it.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;

import org.json.JSONArray;

class PMMInterfacesClient$42 extends CallbackProxy
{
  private final GetAvailableMovieFileFormatCallback orbCallbacks;

  PMMInterfacesClient$42(PMMInterfacesClient client, Callbacks callbacks, GetAvailableMovieFileFormatCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    // A length of 2, for example, fails here even if the first entry is a valid object, and ends
    // at the fixed failure below.
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toMovieFileFormatAvailableParams(JsonUtil.getObject(array, 0)));
        return;
      }
      catch (JsonArgumentException e)
      {
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
