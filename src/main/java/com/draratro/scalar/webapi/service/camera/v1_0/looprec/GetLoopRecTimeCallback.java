/*
 * Callback extending CallbackHandler whose returnCb method hands the implementer one
 * LoopRecTimeParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;

public interface GetLoopRecTimeCallback extends CallbackHandler {
	void returnCb(LoopRecTimeParams result);
}
