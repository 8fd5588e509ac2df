/*
 * Completes a request whose successful JSON result carries no values. An ActPairingCallback's
 * no-argument returnCb runs only when the array is non-null and empty. Otherwise handleStatus
 * receives ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$6 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final ActPairingCallback callback;

  PMMInterfacesClient$6(PMMInterfacesClient client, Callbacks callbacks, ActPairingCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 0)) {
      try {
        // A JsonArgumentException raised inside returnCb is caught and reported as an
        // ILLEGAL_RESPONSE status with its message.
        this.callback.returnCb();
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
