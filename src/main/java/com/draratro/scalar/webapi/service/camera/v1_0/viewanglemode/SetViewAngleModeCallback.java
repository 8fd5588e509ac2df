package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setViewAngleMode; returnCb carries no value, only that the call came back.
 */
public interface SetViewAngleModeCallback extends CallbackHandler {

    void returnCb();
}
