package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedIntervalTime; the answer goes to the callback.
 */
public interface GetSupportedIntervalTime extends Service {
    public int getSupportedIntervalTime(GetSupportedIntervalTimeCallback cb);
}
