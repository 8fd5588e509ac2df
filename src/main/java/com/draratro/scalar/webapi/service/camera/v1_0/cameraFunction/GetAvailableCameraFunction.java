package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableCameraFunction; the answer goes to the callback.
 */
public interface GetAvailableCameraFunction extends Service {
    public int getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback);
}
