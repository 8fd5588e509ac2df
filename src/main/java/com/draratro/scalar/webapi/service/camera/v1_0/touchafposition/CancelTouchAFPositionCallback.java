package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of cancelTouchAFPosition; returnCb carries no value, only that the call came back.
 */
public interface CancelTouchAFPositionCallback extends CallbackHandler {

    void returnCb();
}
