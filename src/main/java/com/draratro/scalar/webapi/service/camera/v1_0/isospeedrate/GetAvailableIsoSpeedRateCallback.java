/*
 * Callback extending CallbackHandler; returnCb delivers two values, the current ISO speed string
 * and a candidate string array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableIsoSpeedRateCallback extends CallbackHandler {
	void returnCb(String currentIsoSpeedRate, String[] candidate);
}
