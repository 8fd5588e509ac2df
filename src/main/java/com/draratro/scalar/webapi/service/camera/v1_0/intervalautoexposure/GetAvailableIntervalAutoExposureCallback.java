/*
 * Callback type for getAvailableIntervalAutoExposure. An implementation goes along with the
 * request and gets the answer through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureAvailableParams;

/**
 * Receives the result of getAvailableIntervalAutoExposure.
 */
public interface GetAvailableIntervalAutoExposureCallback extends CallbackHandler {

    /**
     * One struct from common.struct carries the whole answer, so its fields are defined there.
     */
    void returnCb(IntervalAutoExposureAvailableParams intervalAutoExposureAvailableParams);
}
