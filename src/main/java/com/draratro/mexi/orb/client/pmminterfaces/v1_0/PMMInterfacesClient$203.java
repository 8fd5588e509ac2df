/*
 * Turns the JSON result array of a stop-rec-mode call into one int for the callback. A null,
 * wrongly sized or unreadable reply becomes an ILLEGAL_RESPONSE status on that callback.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;

import org.json.JSONArray;

class PMMInterfacesClient$203
	extends CallbackProxy
{
	PMMInterfacesClient$203(final PMMInterfacesClient client,final Callbacks callbacks, final StopRecModeCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// Only a one-element array passes, so for [7] the callback gets returnCb(7) and any other
		// count is rejected.
		if ((ret == null) || (ret.length() != 1))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// A JsonArgumentException while reading index 0 as an int skips returnCb and reports
			// its message instead.
			final int v0 = JsonUtil.getInt(ret, 0);
			callback.returnCb(v0);
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final StopRecModeCallback callback;
}
