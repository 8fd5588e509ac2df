/*
 * Turns the JSON result array of a get-available-API-list call into a string array for the
 * callback. A null, wrongly sized or unreadable reply becomes an ILLEGAL_RESPONSE status on that
 * callback.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;

import org.json.JSONArray;

class PMMInterfacesClient$23
	extends CallbackProxy
{
	PMMInterfacesClient$23(final PMMInterfacesClient client,final Callbacks callbacks, final GetAvailableApiListCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// The whole list sits in one nested element, so [["a","b"]] passes while ["a","b"] has
		// length two and is rejected.
		if ((ret == null) || (ret.length() != 1))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// Element 0 must itself be an array of strings; a JsonArgumentException here skips
			// returnCb.
			final String[] v0 = JsonUtil.getStringArray(ret, 0);
			callback.returnCb(v0);
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final GetAvailableApiListCallback callback;
}
