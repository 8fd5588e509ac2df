/*
 * Delivers a one-element JSON result to a GetAvailableWindNoiseReductionCallback. The object at
 * index 0 is converted with PMMInterfacesClient.toWindNoiseReductionAvailableParams and handed to
 * returnCb. A null array, a length other than one, or a JsonArgumentException is reported through
 * handleStatus using the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$56 extends CallbackProxy
{
  final PMMInterfacesClient client;
  private final GetAvailableWindNoiseReductionCallback callback;

  PMMInterfacesClient$56(PMMInterfacesClient client, Callbacks callbacks, GetAvailableWindNoiseReductionCallback callback)
  {
    super(callbacks);
    this.client = client; this.callback = callback;
  }

  public void handleResult(JSONArray result) {
    // An empty array fails this check just as a null one does, and both receive the same fixed
    // message.
    if ((result != null) && (result.length() == 1)) {
      try {
        this.callback.returnCb(PMMInterfacesClient.toWindNoiseReductionAvailableParams(JsonUtil.getObject(result, 0)));
      } catch (JsonArgumentException e) {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    } else {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
