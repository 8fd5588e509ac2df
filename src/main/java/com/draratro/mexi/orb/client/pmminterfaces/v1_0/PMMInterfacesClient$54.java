/*
 * Turns a two-element JSON result for a GetAvailableViewAngleCallback into a returnCb call with
 * the int at index 0 and the int array at index 1. A null result, a wrong length or a
 * JsonArgumentException is reported through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;

import org.json.JSONArray;

class PMMInterfacesClient$54 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableViewAngleCallback callback;

  PMMInterfacesClient$54(PMMInterfacesClient client, Callbacks callbacks, GetAvailableViewAngleCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 2)) {
      try {
        // For example, [2, [1, 2, 3]] gives returnCb the int 2 and an int array holding 1, 2 and
        // 3. [2, "x"] lands in the catch instead.
        this.callback.returnCb(JsonUtil.getInt(result, 0), JsonUtil.getIntArray(result, 1));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
