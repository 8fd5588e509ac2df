package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getIsoSpeedRate; the answer goes to the callback.
 */
public interface GetIsoSpeedRate extends Service {
    public int getIsoSpeedRate(GetIsoSpeedRateCallback callback);
}
