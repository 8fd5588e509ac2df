/*
 * Hands a two-element JSON result to a GetAvailableShootModeCallback: the string at index 0 and
 * the string array at index 1 go to returnCb. A wrong length, a null result or an unreadable
 * element is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$47 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableShootModeCallback callback;

  PMMInterfacesClient$47(PMMInterfacesClient client, Callbacks callbacks, GetAvailableShootModeCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 2)) {
      try {
        // Both arguments are read before returnCb runs. A bad element at index 1 therefore means
        // the callback gets only the status call, never a partial result.
        this.callback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
