package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getViewAngle.
 */
public interface GetViewAngleCallback extends CallbackHandler {

    void returnCb(int value);
}
