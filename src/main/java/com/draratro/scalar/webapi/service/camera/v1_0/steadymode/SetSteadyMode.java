package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setSteadyMode; the answer goes to the callback.
 */
public interface SetSteadyMode extends Service {
    public int setSteadyMode(String steadyMode, SetSteadyModeCallback callback);
}
