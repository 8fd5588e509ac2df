/*
 * Callback type for getNearModeInPF, which delivers the current setting through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;

/**
 * Receives the result of getNearModeInPF.
 */
public interface GetNearModeInPFCallback extends CallbackHandler {

    /**
     * The setting arrives as a single struct from common.struct.
     */
    void returnCb(NearModeInPFParams nearModeInPFParams);
}
