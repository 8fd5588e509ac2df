/*
 * Reads one integer from the JSON reply to a SetExposureCompensation call and hands it to the
 * typed callback's returnCb. A null reply, a wrong-length reply or a JsonArgumentException while
 * reading is reported as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;

import org.json.JSONArray;

/**
 * Passes the JSON result of a call on to the typed callback.
 */
class SetExposureCompensationCallbackProxy extends CallbackProxy {
  final PMMInterfacesClient client;
  private final SetExposureCompensationCallback orbCallbacks;

  SetExposureCompensationCallbackProxy(PMMInterfacesClient client, Callbacks non_orb_callbacks, SetExposureCompensationCallback orbcb) {
    super(non_orb_callbacks);
    this.client = client;
    this.orbCallbacks = orbcb;
  }

  @Override
  public void handleResult(JSONArray result) {
    // One element is required. For example, [-1] passes, while [] or [0, 1] reaches the else
    // branch.
    if (result != null && result.length() == 1) {
        try {// received successfully, so return the result
            // JsonUtil.getInt reads element 0, so a reply of [-1] becomes returnCb(-1).
            orbCallbacks.returnCb(JsonUtil.getInt(result, 0));
        } catch (JsonArgumentException e) {
            // If reading element 0 throws a JsonArgumentException, returnCb is skipped and the
            // message goes to handleStatus.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    } else {
        orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
  }
}
