/*
 * Callback type for getIntervalShots, delivering its answer through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;

/**
 * Receives the result of getIntervalShots.
 */
public interface GetIntervalShotsCallback extends CallbackHandler {

    /**
     * The current setting arrives as a single struct from common.struct.
     */
    void returnCb(IntervalShotsParams intervalShotsParams);
}
