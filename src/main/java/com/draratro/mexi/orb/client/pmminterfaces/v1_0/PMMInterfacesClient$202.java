/*
 * Turns the JSON result array of a stop-movie-recording call into one string for the callback. A
 * null, wrongly sized or unreadable reply goes to the same callback as an ILLEGAL_RESPONSE status
 * instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;

import org.json.JSONArray;

class PMMInterfacesClient$202
	extends CallbackProxy
{
	PMMInterfacesClient$202(final PMMInterfacesClient client,final Callbacks callbacks, final StopMovieRecCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// Exactly one element is accepted, so [] or ["a","b"] stops here and returnCb is never
		// reached.
		if ((ret == null) || (ret.length() != 1))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// A JsonArgumentException while reading index 0 skips returnCb and goes to
			// handleStatus with its message.
			final String v0 = JsonUtil.getString(ret, 0);
			callback.returnCb(v0);
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final StopMovieRecCallback callback;
}
