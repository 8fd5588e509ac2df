/*
 * Handles a two-element JSON result for a GetAvailableWhiteBalanceCallback. The object at index 0
 * is converted by toWhiteBalanceParams and the array at index 1 by
 * toWhiteBalanceParamCandidateArray, and both are passed to returnCb. A null result, a wrong
 * length or a JsonArgumentException goes to handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;

import org.json.JSONArray;

class PMMInterfacesClient$55 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableWhiteBalanceCallback callback;

  PMMInterfacesClient$55(PMMInterfacesClient client, Callbacks callbacks, GetAvailableWhiteBalanceCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 2)) {
      try {
        // Arguments are evaluated left to right, so index 0 is read and converted before index 1
        // is touched. If either step throws, returnCb is not called.
        this.callback.returnCb(PMMInterfacesClient.toWhiteBalanceParams(JsonUtil.getObject(result, 0)), PMMInterfacesClient.toWhiteBalanceParamCandidateArray(JsonUtil.getArray(result, 1)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
