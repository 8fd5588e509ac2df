package com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter;

import com.draratro.mexi.webapi.Service;

/**
 * Sends cancelHalfPressShutter; the answer goes to the callback.
 */
public interface CancelHalfPressShutter extends Service {
    public int cancelHalfPressShutter(CancelHalfPressShutterCallback callback);
}
