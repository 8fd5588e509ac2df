/*
 * Callback extending CallbackHandler; returnCb delivers the result as one String, isoSpeedRate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetIsoSpeedRateCallback extends CallbackHandler {
	void returnCb(String isoSpeedRate);
}
