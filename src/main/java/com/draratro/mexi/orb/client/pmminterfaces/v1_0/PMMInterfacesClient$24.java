/*
 * Converts the JSON result array of a get-available-audio-recording call into a parameter object
 * for the callback, using the client's static converter. Malformed replies become an
 * ILLEGAL_RESPONSE status on that callback.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;

import org.json.JSONArray;

class PMMInterfacesClient$24
	extends CallbackProxy
{
	PMMInterfacesClient$24(final PMMInterfacesClient client,final Callbacks callbacks, final GetAvailableAudioRecordingCallback callback)
	{
		super(callbacks);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void handleResult(final JSONArray ret)
	{
		// One element is required, and null or any other count is rejected before parsing starts.
		if ((ret == null) || (ret.length() != 1))
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
			return;
		}

		try
		{
			// Element 0 must be a JSON object; toAudioRecordingAvailableParams builds the value
			// passed to returnCb, and a JsonArgumentException from either call is reported with
			// its message.
			callback.returnCb(PMMInterfacesClient.toAudioRecordingAvailableParams(JsonUtil.getObject(ret, 0)));
		}
		catch (JsonArgumentException e)
		{
			callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
		}
	}

	final PMMInterfacesClient client;

	private final GetAvailableAudioRecordingCallback callback;
}
