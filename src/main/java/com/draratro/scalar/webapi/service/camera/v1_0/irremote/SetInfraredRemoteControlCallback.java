/*
 * Callback extending CallbackHandler; returnCb takes no arguments, so it carries no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetInfraredRemoteControlCallback extends CallbackHandler {
	void returnCb();
}
