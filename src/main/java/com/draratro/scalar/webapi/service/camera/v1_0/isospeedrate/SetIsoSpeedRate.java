package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setIsoSpeedRate; the answer goes to the callback.
 */
public interface SetIsoSpeedRate extends Service {
    public int setIsoSpeedRate(String string, SetIsoSpeedRateCallback callback);
}
