/*
 * Callback type for getSupportedIntervalAutoExposure. An implementation goes along with the
 * request and gets the answer through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureSupportedParams;

/**
 * Receives the result of getSupportedIntervalAutoExposure.
 */
public interface GetSupportedIntervalAutoExposureCallback extends CallbackHandler {

    /**
     * One struct from common.struct holds the answer; its fields are defined in that package.
     */
    void returnCb(IntervalAutoExposureSupportedParams intervalAutoExposureSupportedParams);
}
