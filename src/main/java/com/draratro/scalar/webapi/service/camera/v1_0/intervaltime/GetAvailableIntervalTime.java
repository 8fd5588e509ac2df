package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableIntervalTime; the answer goes to the callback.
 */
public interface GetAvailableIntervalTime extends Service {
    public int getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback);
}
