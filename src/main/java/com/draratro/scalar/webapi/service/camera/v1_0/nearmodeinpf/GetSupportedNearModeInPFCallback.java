/*
 * Callback type for getSupportedNearModeInPF. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;

/**
 * Receives the result of getSupportedNearModeInPF.
 */
public interface GetSupportedNearModeInPFCallback extends CallbackHandler {

    /**
     * The answer arrives as one struct, whose fields are defined in common.struct.
     */
    void returnCb(NearModeInPFSupportedParams nearModeInPFSupportedParams);
}
