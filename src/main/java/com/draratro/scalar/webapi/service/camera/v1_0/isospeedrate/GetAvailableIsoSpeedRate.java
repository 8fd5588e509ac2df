package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableIsoSpeedRate; the answer goes to the callback.
 */
public interface GetAvailableIsoSpeedRate extends Service {
    public int getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback);
}
