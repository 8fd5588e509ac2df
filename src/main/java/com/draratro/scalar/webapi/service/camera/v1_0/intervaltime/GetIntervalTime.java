package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getIntervalTime; the answer goes to the callback.
 */
public interface GetIntervalTime extends Service {
    public int getIntervalTime(GetIntervalTimeCallback callback);
}
