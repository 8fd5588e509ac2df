/*
 * Unpacks a JSON result for a GetAvailableSteadyModeCallback: index 0 is read as a string and
 * index 1 as a string array, and both go to returnCb. A null result, a length other than two, or a
 * JsonArgumentException is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$49 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableSteadyModeCallback callback;

  PMMInterfacesClient$49(PMMInterfacesClient client, Callbacks callbacks, GetAvailableSteadyModeCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // For example, ["a", ["a", "b"]] passes this check. ["a"] on its own fails it, and returnCb is
    // never reached.
    if ((result != null) && (result.length() == 2)) {
      try {
        this.callback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
