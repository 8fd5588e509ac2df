/*
 * Callback type for getSupportedIntervalShots. The answer reaches the implementation through its
 * single method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsSupportedParams;

/**
 * Receives the result of getSupportedIntervalShots.
 */
public interface GetSupportedIntervalShotsCallback extends CallbackHandler {

    /**
     * The answer arrives as one struct, whose fields are defined in common.struct.
     */
    void returnCb(IntervalShotsSupportedParams intervalShotsSupportedParams);
}
