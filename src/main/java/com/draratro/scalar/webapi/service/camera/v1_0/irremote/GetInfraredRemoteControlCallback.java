/*
 * Callback extending CallbackHandler whose returnCb method hands the implementer one
 * InfraredRemoteControlParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;

public interface GetInfraredRemoteControlCallback extends CallbackHandler {
	void returnCb(InfraredRemoteControlParams result);
}
