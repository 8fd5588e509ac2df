/*
 * Callback extending CallbackHandler whose returnCb method hands the implementer one
 * LampModeParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;

public interface GetLampModeCallback extends CallbackHandler {
	void returnCb(LampModeParams result);
}
