package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setIntervalAutoExposure; returnCb carries no value, only that the call came back.
 */
public interface SetIntervalAutoExposureCallback extends CallbackHandler {

    void returnCb();
}
