package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableLoopRecTime; the answer goes to the callback.
 */
public interface GetAvailableLoopRecTime extends Service {
    public int getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback);
}
