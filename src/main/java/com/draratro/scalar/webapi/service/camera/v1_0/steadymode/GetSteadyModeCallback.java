/*
 * Extends CallbackHandler; returnCb receives a single steady mode string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSteadyModeCallback extends CallbackHandler {
    void returnCb(String curSteadyMode);
}
