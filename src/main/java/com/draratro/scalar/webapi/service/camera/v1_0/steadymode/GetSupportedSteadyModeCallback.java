/*
 * Extends CallbackHandler; returnCb receives one string array of steady mode candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedSteadyModeCallback extends CallbackHandler {
    void returnCb(String[] steadyModeCand);
}
