package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedViewAngle; the answer goes to the callback.
 */
public interface GetSupportedViewAngle extends Service {
    public int getSupportedViewAngle(GetSupportedViewAngleCallback cb);
}
