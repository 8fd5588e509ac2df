/*
 * Callback type for getAvailableIntervalShots. The answer reaches the implementation through its
 * single method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;

/**
 * Receives the result of getAvailableIntervalShots.
 */
public interface GetAvailableIntervalShotsCallback extends CallbackHandler {

    /**
     * The whole answer comes as one struct from the common.struct package.
     */
    void returnCb(IntervalShotsAvailableParams intervalShotsAvailableParams);
}
