/*
 * Converts a JSON result array into a StartEditingModeCallback call. A one-element array has its
 * first entry read as a JSON object and turned by PMMInterfacesClient.toContentChangedInfo into
 * the value given to returnCb. Any other shape, or a read failure, is reported through
 * handleStatus with the ILLEGAL_RESPONSE code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$188
  extends CallbackProxy
{
  private final StartEditingModeCallback callback;
  
  PMMInterfacesClient$188(PMMInterfacesClient client, Callbacks callbacks, StartEditingModeCallback orbCallbacks)
  {
    super(callbacks);
    this.callback = orbCallbacks;
  }
  
  @Override
  public void handleResult(JSONArray json)
  {
    // An empty array, or one with two or more entries, is rejected just like null, so returnCb is
    // reached only with exactly one element.
    if ((json == null) || (json.length() != 1)) {
      this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
    }
    else
    {
      try
      {
        this.callback.returnCb(PMMInterfacesClient.toContentChangedInfo(JsonUtil.getObject(json, 0)));
      }
      catch (JsonArgumentException e)
      {
        this.callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
      }
    }
  }
}
