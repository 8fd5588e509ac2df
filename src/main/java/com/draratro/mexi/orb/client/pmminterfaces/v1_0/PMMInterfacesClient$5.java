/*
 * Completes a request whose successful JSON result holds no values. The
 * ActHalfPressShutterCallback's no-argument returnCb is called only for a non-null, empty array.
 * Anything else is reported through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;

import org.json.JSONArray;

class PMMInterfacesClient$5 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final ActHalfPressShutterCallback callback;

  PMMInterfacesClient$5(PMMInterfacesClient client, Callbacks callbacks, ActHalfPressShutterCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // Even a single element makes the result invalid here.
    if ((result != null) && (result.length() == 0)) {
      try {
        // A JsonArgumentException thrown out of returnCb itself is also caught and turned into an
        // ILLEGAL_RESPONSE status carrying its message.
        this.callback.returnCb();
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
