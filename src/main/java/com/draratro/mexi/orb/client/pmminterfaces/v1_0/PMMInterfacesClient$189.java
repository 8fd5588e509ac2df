/*
 * Delivers the single integer in a JSON result array to a StartIntervalStillRecCallback through
 * returnCb. A null array, a length other than one, or a first entry that JsonUtil.getInt cannot
 * read ends instead in handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;

import org.json.JSONArray;

class PMMInterfacesClient$189
  extends CallbackProxy
{
  private final StartIntervalStillRecCallback callback;
  
  PMMInterfacesClient$189(PMMInterfacesClient client, Callbacks callbacks, StartIntervalStillRecCallback orbCallbacks)
  {
    super(callbacks);
    this.callback = orbCallbacks;
  }
  
  @Override
  public void handleResult(JSONArray json)
  {
    if ((json == null) || (json.length() != 1)) {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
    else
    {
      try
      {
        this.callback.returnCb(JsonUtil.getInt(json, 0));
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
