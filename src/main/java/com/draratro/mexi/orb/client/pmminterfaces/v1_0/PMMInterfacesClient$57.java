/*
 * Converts a one-element JSON result for a GetAvailableZoomSettingCallback. The object at index 0
 * is read, converted by PMMInterfacesClient.toZoomSettingAvailableParams, and passed to returnCb.
 * A wrong length, a null result or a JsonArgumentException is reported through handleStatus as
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$57 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableZoomSettingCallback callback;

  PMMInterfacesClient$57(PMMInterfacesClient client, Callbacks callbacks, GetAvailableZoomSettingCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 1)) {
      try {
        this.callback.returnCb(PMMInterfacesClient.toZoomSettingAvailableParams(JsonUtil.getObject(result, 0)));
      } catch (JsonArgumentException e) {
        // The status text is the exception's own message, which distinguishes a bad element from a
        // bad length.
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
