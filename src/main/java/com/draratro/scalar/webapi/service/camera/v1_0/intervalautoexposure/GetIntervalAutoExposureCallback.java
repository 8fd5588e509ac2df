/*
 * Callback type for getIntervalAutoExposure. The implementation receives the answer in returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;

/**
 * Receives the result of getIntervalAutoExposure.
 */
public interface GetIntervalAutoExposureCallback extends CallbackHandler {

    /**
     * The current setting arrives as a single struct from common.struct.
     */
    void returnCb(IntervalAutoExposureParams intervalAutoExposureParams);
}
