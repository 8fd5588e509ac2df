package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedCameraFunction; the answer goes to the callback.
 */
public interface GetSupportedCameraFunction extends Service {
    public int getSupportedCameraFunction(GetSupportedCameraFunctionCallback cb);
}
