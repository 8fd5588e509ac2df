/*
 * Callback extending CallbackHandler whose returnCb method hands the implementer one
 * IntervalTimeParams object as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;

public interface GetIntervalTimeCallback extends CallbackHandler {
	void returnCb(IntervalTimeParams result);
}
