/*
 * Callback extending CallbackHandler; its single returnCb method delivers one int, numberOfShots,
 * to the implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopIntervalStillRecCallback extends CallbackHandler {
	void returnCb(int numberOfShots);
}
