package com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actHalfPressShutter; returnCb carries no value, only that the call came back.
 */
public interface ActHalfPressShutterCallback extends CallbackHandler {

    void returnCb();
}
