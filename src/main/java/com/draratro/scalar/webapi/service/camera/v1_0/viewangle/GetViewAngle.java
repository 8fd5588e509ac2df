package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getViewAngle; the answer goes to the callback.
 */
public interface GetViewAngle extends Service {
    public int getViewAngle(GetViewAngleCallback callback);
}
