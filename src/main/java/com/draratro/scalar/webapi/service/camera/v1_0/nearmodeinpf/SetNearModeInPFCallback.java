package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setNearModeInPF; returnCb carries no value, only that the call came back.
 */
public interface SetNearModeInPFCallback extends CallbackHandler {

    void returnCb();
}
