/*
 * Feeds a JSON result array to an ActFormatStorageCallback. handleResult expects exactly one
 * entry, reads it as an int through JsonUtil.getInt and passes it to returnCb. A null array,
 * another length or an entry that fails the int read is reported through handleStatus with the
 * illegal-response code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;

import org.json.JSONArray;

class PMMInterfacesClient$4 extends CallbackProxy
{
  private final ActFormatStorageCallback orbCallbacks;

  PMMInterfacesClient$4(PMMInterfacesClient client, Callbacks callbacks, ActFormatStorageCallback callback)
  {
    super(callbacks);
    this.orbCallbacks = callback;
  }

  public void handleResult(JSONArray array)
  {
    if ((array != null) && (array.length() == 1))
      try
      {
        this.orbCallbacks.returnCb(JsonUtil.getInt(array, 0));
        return;
      }
      catch (JsonArgumentException e)
      {
        // The exception message reaches the callback, so it differs from the fixed text sent for a
        // wrong length.
        this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        return;
      }
    this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
  }
}
