/*
 * Delivers a two-element JSON result to a GetAvailableShutterSpeedCallback. Index 0 is read as a
 * string and index 1 as a string array, and both are passed to returnCb. Any other shape is
 * reported through handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;

import org.json.JSONArray;

class PMMInterfacesClient$48 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableShutterSpeedCallback callback;

  PMMInterfacesClient$48(PMMInterfacesClient client, Callbacks callbacks, GetAvailableShutterSpeedCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 2)) {
      try {
        this.callback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
      } catch (JsonArgumentException e) {
        // The failing read's exception message becomes the status text. This differs from the
        // fixed text used when the length check fails, so the two failure kinds can be told apart.
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
