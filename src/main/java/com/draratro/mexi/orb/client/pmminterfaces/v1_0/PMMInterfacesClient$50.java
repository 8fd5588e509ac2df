/*
 * Converts a one-element JSON result for a GetAvailableStillQualityCallback. The object at index 0
 * goes through PMMInterfacesClient.toStillQualityAvailableParams, and the result is passed to
 * returnCb. A null result, a length other than one, or a read failure is reported with
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;

import org.json.JSONArray;

class PMMInterfacesClient$50 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableStillQualityCallback callback;

  PMMInterfacesClient$50(PMMInterfacesClient client, Callbacks callbacks, GetAvailableStillQualityCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 1)) {
      try {
        // If getObject throws JsonArgumentException, both the conversion and returnCb are skipped,
        // and the catch below reports the status instead.
        this.callback.returnCb(PMMInterfacesClient.toStillQualityAvailableParams(JsonUtil.getObject(result, 0)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
