package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setViewAngle.
 */
public interface SetViewAngleCallback extends CallbackHandler {

    void returnCb(int status);
}
