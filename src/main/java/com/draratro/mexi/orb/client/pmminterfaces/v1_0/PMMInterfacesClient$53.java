/*
 * Maps a one-element JSON result onto a GetAvailableTvColorSystemCallback. Index 0 is read as an
 * object, converted by PMMInterfacesClient.toTvColorSystemAvailableParams, and passed to returnCb.
 * Any other length, a null result or a failed read is reported through handleStatus with the
 * ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;

import org.json.JSONArray;

class PMMInterfacesClient$53 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableTvColorSystemCallback callback;

  PMMInterfacesClient$53(PMMInterfacesClient client, Callbacks callbacks, GetAvailableTvColorSystemCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 1)) {
      try {
        // If the element at index 0 cannot be read as an object, control jumps to the catch before
        // the conversion helper or returnCb is called.
        this.callback.returnCb(PMMInterfacesClient.toTvColorSystemAvailableParams(JsonUtil.getObject(result, 0)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
