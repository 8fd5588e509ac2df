/*
 * Extends CallbackHandler; returnCb receives one steady mode string plus a string array of
 * candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableSteadyModeCallback extends CallbackHandler {
    void returnCb(String currentSteadyMode, String[] steadyModeCandidates);
}
