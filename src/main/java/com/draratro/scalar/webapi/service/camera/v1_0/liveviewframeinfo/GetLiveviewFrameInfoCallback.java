/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * LiveviewFrameInfoParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;

public interface GetLiveviewFrameInfoCallback extends CallbackHandler {
	void returnCb(LiveviewFrameInfoParams result);
}
