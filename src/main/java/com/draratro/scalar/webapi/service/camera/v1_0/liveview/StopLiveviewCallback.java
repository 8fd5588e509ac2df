/*
 * Callback extending CallbackHandler; returnCb delivers a single int result, frames, to the
 * implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopLiveviewCallback extends CallbackHandler {
	void returnCb(int frames);
}
