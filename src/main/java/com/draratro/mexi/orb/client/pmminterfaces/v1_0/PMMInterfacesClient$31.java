/*
 * Unpacks the JSON result array of a get-available-exposure-compensation call into four ints
 * passed in order to the callback. Null, wrongly sized or non-integer replies become an
 * ILLEGAL_RESPONSE status on that callback.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;

import org.json.JSONArray;

class PMMInterfacesClient$31
	extends CallbackProxy
{
	PMMInterfacesClient$31(final PMMInterfacesClient client,final Callbacks callbacks, final GetAvailableExposureCompensationCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// Exactly four elements are required, so three or five values are rejected before any is
		// read.
		if ((ret == null) || (ret.length() != 4))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// The values are read in index order and passed unchanged, so [0,3,-3,1] yields
			// returnCb(0, 3, -3, 1); any non-int element stops before returnCb.
			final int v0 = JsonUtil.getInt(ret, 0);
			final int v1 = JsonUtil.getInt(ret, 1);
			final int v2 = JsonUtil.getInt(ret, 2);
			final int v3 = JsonUtil.getInt(ret, 3);
			callback.returnCb(v0, v1, v2, v3);
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final GetAvailableExposureCompensationCallback callback;
}
