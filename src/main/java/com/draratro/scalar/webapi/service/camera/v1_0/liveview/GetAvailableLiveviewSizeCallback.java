/*
 * Callback extending CallbackHandler; returnCb delivers the current size string and an array of
 * possible size strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableLiveviewSizeCallback extends CallbackHandler {
	void returnCb(String currentSize, String[] possibleSize);
}
