/*
 * Callback extending CallbackHandler; returnCb delivers the result as a String array, candidate,
 * with no current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedIsoSpeedRateCallback extends CallbackHandler {
	void returnCb(String[] candidate);
}
