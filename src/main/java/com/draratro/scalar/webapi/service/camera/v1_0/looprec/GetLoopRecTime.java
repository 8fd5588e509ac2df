package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getLoopRecTime; the answer goes to the callback.
 */
public interface GetLoopRecTime extends Service {
    public int getLoopRecTime(GetLoopRecTimeCallback callback);
}
