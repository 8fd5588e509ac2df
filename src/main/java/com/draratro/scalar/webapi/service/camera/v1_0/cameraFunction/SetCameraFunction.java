package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setCameraFunction; the answer goes to the callback.
 */
public interface SetCameraFunction extends Service {
    public int setCameraFunction(String string, SetCameraFunctionCallback callback);
}
