/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * LoopRecTimeSupportedParams object from common.struct as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;

public interface GetSupportedLoopRecTimeCallback extends CallbackHandler {
	void returnCb(LoopRecTimeSupportedParams result);
}
