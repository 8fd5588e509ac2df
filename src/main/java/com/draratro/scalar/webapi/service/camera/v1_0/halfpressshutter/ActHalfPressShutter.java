package com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter;

import com.draratro.mexi.webapi.Service;

/**
 * Sends actHalfPressShutter; the answer goes to the callback.
 */
public interface ActHalfPressShutter extends Service {
    public int actHalfPressShutter(ActHalfPressShutterCallback callback);
}
