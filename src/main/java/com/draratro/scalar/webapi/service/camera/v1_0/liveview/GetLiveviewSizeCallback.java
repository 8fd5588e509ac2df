/*
 * Callback extending CallbackHandler; returnCb delivers the result as one String, liveViewSize.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetLiveviewSizeCallback extends CallbackHandler {
	void returnCb(String liveViewSize);
}
