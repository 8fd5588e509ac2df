/*
 * Splits the JSON result array of a get-available-camera-function call into a current string and a
 * string array of choices for the callback. Null, wrongly sized or unreadable replies become an
 * ILLEGAL_RESPONSE status on that callback.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;

import org.json.JSONArray;

class PMMInterfacesClient$27
	extends CallbackProxy
{
	PMMInterfacesClient$27(final PMMInterfacesClient client,final Callbacks callbacks, final GetAvailableCameraFunctionCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// The array must hold exactly two elements, a string at index 0 and an array at index 1.
		if ((ret == null) || (ret.length() != 2))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// Both reads finish before returnCb, so if index 1 is not a string array, returnCb is
			// not called even though index 0 was valid.
			final String v0 = JsonUtil.getString(ret, 0);
			final String[] v1 = JsonUtil.getStringArray(ret, 1);
			callback.returnCb(v0, v1);
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final GetAvailableCameraFunctionCallback callback;
}
