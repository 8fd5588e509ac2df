/*
 * Callback extending CallbackHandler; returnCb delivers a single int, statusCode, as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetIsoSpeedRateCallback extends CallbackHandler {
	void returnCb(int statusCode);
}
