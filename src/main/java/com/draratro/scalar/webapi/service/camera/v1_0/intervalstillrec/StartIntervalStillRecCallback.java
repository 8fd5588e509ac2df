/*
 * Callback extending CallbackHandler; its single returnCb method delivers one int,
 * intervalTimeSec.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartIntervalStillRecCallback extends CallbackHandler {
	void returnCb(int intervalTimeSec);
}
