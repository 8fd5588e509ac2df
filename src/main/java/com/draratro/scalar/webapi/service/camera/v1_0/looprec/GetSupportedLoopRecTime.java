package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedLoopRecTime; the answer goes to the callback.
 */
public interface GetSupportedLoopRecTime extends Service {
    public int getSupportedLoopRecTime(GetSupportedLoopRecTimeCallback cb);
}
