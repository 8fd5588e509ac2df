/*
 * Hands the single string at index 0 of a JSON result to a GetBeepModeCallback's returnCb. A null
 * result, a length other than one, or a JsonArgumentException while reading the string is reported
 * through handleStatus with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$58 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetBeepModeCallback callback;

  PMMInterfacesClient$58(PMMInterfacesClient client, Callbacks callbacks, GetBeepModeCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    if ((result != null) && (result.length() == 1)) {
      try {
        // For example, ["x"] gives returnCb the string x. [1] or [{}] would fail the read and land
        // in the catch, if getString rejects non-strings.
        this.callback.returnCb(JsonUtil.getString(result, 0));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
