/*
 * Callback extending CallbackHandler whose single returnCb method hands the implementer one
 * IntervalTimeAvailableParams object from the shared common.struct package as its result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;

public interface GetAvailableIntervalTimeCallback extends CallbackHandler {
	void returnCb(IntervalTimeAvailableParams result);
}
