/*
 * Checks the JSON result array of a terminate-app call, which carries no values. It signals
 * success with a returnCb that takes no arguments, or failure with an ILLEGAL_RESPONSE status.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;

import org.json.JSONArray;

class PMMInterfacesClient$205
	extends CallbackProxy
{
	PMMInterfacesClient$205(final PMMInterfacesClient client,final Callbacks callbacks, final TerminateAppCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// Only an empty array counts as success; null or any element, such as ["x"], is reported
		// as invalid.
		if ((ret == null) || (ret.length() != 0))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			callback.returnCb();
		}
		catch (JsonArgumentException e)
		{
			// A JsonArgumentException raised inside the try becomes the same ILLEGAL_RESPONSE
			// status, carrying its message.
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final TerminateAppCallback callback;
}
