package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedIsoSpeedRate; the answer goes to the callback.
 */
public interface GetSupportedIsoSpeedRate extends Service {
    public int getSupportedIsoSpeedRate(GetSupportedIsoSpeedRateCallback cb);
}
