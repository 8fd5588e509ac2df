/*
 * Callback extending CallbackHandler; returnCb delivers the result as one String, liveviewUrl.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartLiveviewCallback extends CallbackHandler {
	void returnCb(String liveviewUrl);
}
