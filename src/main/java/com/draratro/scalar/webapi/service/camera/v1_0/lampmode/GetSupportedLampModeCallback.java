/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * LampModeSupportedParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;

public interface GetSupportedLampModeCallback extends CallbackHandler {
	void returnCb(LampModeSupportedParams result);
}
