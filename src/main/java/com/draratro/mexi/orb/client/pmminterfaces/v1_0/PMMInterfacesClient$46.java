/*
 * Turns a JSON result for a GetAvailableSelfTimerCallback into a returnCb call with the int at
 * index 0 and the int array at index 1. A null result, any length other than two, or a
 * JsonArgumentException while reading is reported through handleStatus with the ILLEGAL_RESPONSE
 * code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;

import org.json.JSONArray;

class PMMInterfacesClient$46 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableSelfTimerCallback callback;

  PMMInterfacesClient$46(PMMInterfacesClient client, Callbacks callbacks, GetAvailableSelfTimerCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // Only exactly two elements pass. A null array, an empty array and a three-element array all
    // take the else branch.
    if ((result != null) && (result.length() == 2)) {
      try {
        // For example, [2, [0, 2, 10]] gives returnCb the int 2 and an int array holding 0, 2 and
        // 10.
        this.callback.returnCb(JsonUtil.getInt(result, 0), JsonUtil.getIntArray(result, 1));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
