/*
 * Passes a one-element JSON result to a GetAvailableTrackingFocusCallback. The object at index 0
 * is converted with PMMInterfacesClient.toTrackingFocusAvailableParams and given to returnCb. A
 * null array, a length other than one, or a JsonArgumentException while reading becomes a
 * handleStatus call with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$52 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableTrackingFocusCallback callback;

  PMMInterfacesClient$52(PMMInterfacesClient client, Callbacks callbacks, GetAvailableTrackingFocusCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // A two-element result is rejected here even if its first element is a valid object, because
    // the length must be exactly one.
    if ((result != null) && (result.length() == 1)) {
      try {
        this.callback.returnCb(PMMInterfacesClient.toTrackingFocusAvailableParams(JsonUtil.getObject(result, 0)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
