/*
 * Callback type for getAvailableNearModeInPF. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;

/**
 * Receives the result of getAvailableNearModeInPF.
 */
public interface GetAvailableNearModeInPFCallback extends CallbackHandler {

    /**
     * One struct from common.struct carries the whole answer.
     */
    void returnCb(NearModeInPFAvailableParams nearModeInPFAvailableParams);
}
