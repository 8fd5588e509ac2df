package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedSteadyMode; the answer goes to the callback.
 */
public interface GetSupportedSteadyMode extends Service {
    public int getSupportedSteadyMode(GetSupportedSteadyModeCallback cb);
}
