/*
 * Callback extending CallbackHandler; returnCb delivers a String array, possibleSize, with no
 * current value alongside it.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedLiveviewSizeCallback extends CallbackHandler {
	void returnCb(String[] possibleSize);
}
