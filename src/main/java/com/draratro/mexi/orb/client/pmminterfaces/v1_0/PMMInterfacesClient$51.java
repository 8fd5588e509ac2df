/*
 * Handles a two-element JSON result for a GetAvailableStillSizeCallback. The object at index 0 is
 * converted by toStillSizeParams and the array at index 1 by toStillSizeParamsArray, and both go
 * to returnCb. A wrong shape or a JsonArgumentException is reported through handleStatus with
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$51 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableStillSizeCallback callback;

  PMMInterfacesClient$51(PMMInterfacesClient client, Callbacks callbacks, GetAvailableStillSizeCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 2)) {
      try {
        // Java evaluates arguments left to right, so index 0 is read and converted before index 1.
        // returnCb runs only after both steps return normally.
        this.callback.returnCb(PMMInterfacesClient.toStillSizeParams(JsonUtil.getObject(result, 0)), PMMInterfacesClient.toStillSizeParamsArray(JsonUtil.getArray(result, 1)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
