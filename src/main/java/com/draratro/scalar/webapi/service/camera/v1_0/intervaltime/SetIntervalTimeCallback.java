/*
 * Callback extending CallbackHandler; returnCb takes no arguments, so it carries no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetIntervalTimeCallback extends CallbackHandler {
	void returnCb();
}
