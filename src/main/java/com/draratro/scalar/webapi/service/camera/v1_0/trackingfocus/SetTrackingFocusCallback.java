package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setTrackingFocus; returnCb carries no value, only that the call came back.
 */
public interface SetTrackingFocusCallback extends CallbackHandler {

    void returnCb();
}
