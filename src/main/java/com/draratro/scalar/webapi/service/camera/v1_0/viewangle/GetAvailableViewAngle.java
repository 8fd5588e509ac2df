package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableViewAngle; the answer goes to the callback.
 */
public interface GetAvailableViewAngle extends Service {
    public int getAvailableViewAngle(GetAvailableViewAngleCallback callback);
}
