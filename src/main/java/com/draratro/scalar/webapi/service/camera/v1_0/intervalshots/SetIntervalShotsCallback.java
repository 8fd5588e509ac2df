package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setIntervalShots; returnCb carries no value, only that the call came back.
 */
public interface SetIntervalShotsCallback extends CallbackHandler {

    void returnCb();
}
