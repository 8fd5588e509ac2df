/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * LampModeAvailableParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;

public interface GetAvailableLampModeCallback extends CallbackHandler {
	void returnCb(LampModeAvailableParams result);
}
