/*
 * Passes the single string at index 0 of a JSON result to a GetCameraFunctionCallback's returnCb.
 * A null result, a length other than one, or a failed read is reported through handleStatus with
 * the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$59 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetCameraFunctionCallback callback;

  PMMInterfacesClient$59(PMMInterfacesClient client, Callbacks callbacks, GetCameraFunctionCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // The length must be exactly one. Extra elements make the whole result invalid rather than
    // being ignored.
    if ((result != null) && (result.length() == 1)) {
      try {
        this.callback.returnCb(JsonUtil.getString(result, 0));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
