/*
 * Feeds a JSON result array to a GetAvailableSceneSelectionCallback. The entry of a non-null
 * single-entry array is read as a JSON object. PMMInterfacesClient.toSceneSelectionAvailableParams
 * converts it, and the result is passed to returnCb.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$45 extends CallbackProxy
{
  /**
   * Receives either the converted parameters or a status carrying the illegal-response code.
   */
  private final GetAvailableSceneSelectionCallback orbCallbacks;

  PMMInterfacesClient$45(PMMInterfacesClient client, Callbacks callbacks, GetAvailableSceneSelectionCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(PMMInterfacesClient.toSceneSelectionAvailableParams(JsonUtil.getObject(array, 0)));
        return;
      }
      catch (JsonArgumentException e)
      {
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    // Reached only for a null array or a length other than 1, since both branches above return.
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
