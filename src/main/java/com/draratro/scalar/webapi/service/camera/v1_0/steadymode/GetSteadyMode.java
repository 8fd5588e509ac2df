package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSteadyMode; the answer goes to the callback.
 */
public interface GetSteadyMode extends Service {
    public int getSteadyMode(GetSteadyModeCallback cb);
}
