/*
 * Turns a raw JSON result array into a typed color-setting callback. A one-element response is
 * converted from a JSON object into color-setting parameters for returnCb; a wrong length, null
 * input or failed conversion is reported through handleStatus as an illegal response.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$62 extends CallbackProxy {
  private final GetColorSettingCallback orbCallbacks;

  /**
   * Both callback objects are fixed at construction; the typed one is final.
   */
  PMMInterfacesClient$62(PMMInterfacesClient client, Callbacks callbacks, GetColorSettingCallback callback)
  {
    super(callbacks);
    orbCallbacks = callback;
  }

  @Override
  public void handleResult(JSONArray array)
  {
    try {
      // The length test comes before any read, so a null array never reaches JsonUtil.
      if ((array != null) && (array.length() == 1)) {
        orbCallbacks.returnCb( PMMInterfacesClient.toColorSettingParams(JsonUtil.getObject(array, 0))); } else {
         orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null"); } 
    }
    catch (JsonArgumentException e) {
       // A bad element 0 reports ILLEGAL_RESPONSE with the exception's message instead of the
       // fixed length text.
       orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
    }
  }
}
