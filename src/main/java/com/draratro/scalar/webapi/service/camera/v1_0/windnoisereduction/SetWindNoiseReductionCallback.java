package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setWindNoiseReduction; returnCb carries no value, only that the call came back.
 */
public interface SetWindNoiseReductionCallback extends CallbackHandler {

    void returnCb();
}
