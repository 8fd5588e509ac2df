package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setViewAngle; the answer goes to the callback.
 */
public interface SetViewAngle extends Service {
    public int setViewAngle(int viewAngle, SetViewAngleCallback callback);
}
