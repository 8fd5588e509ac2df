package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableSteadyMode; the answer goes to the callback.
 */
public interface GetAvailableSteadyMode extends Service {
    public int getAvailableSteadyMode(GetAvailableSteadyModeCallback callback);
}
