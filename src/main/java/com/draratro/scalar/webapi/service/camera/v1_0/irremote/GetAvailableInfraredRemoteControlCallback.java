/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * InfraredRemoteControlAvailableParams object from the shared common.struct package as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;

public interface GetAvailableInfraredRemoteControlCallback extends CallbackHandler {
	void returnCb(InfraredRemoteControlAvailableParams result);
}
