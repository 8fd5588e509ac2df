package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getCameraFunction; the answer goes to the callback.
 */
public interface GetCameraFunction extends Service {
    public int getCameraFunction(GetCameraFunctionCallback callback);
}
