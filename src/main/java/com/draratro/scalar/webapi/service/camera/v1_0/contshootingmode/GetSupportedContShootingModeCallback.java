/*
 * Extends CallbackHandler with a single returnCb that receives one
 * ContShootingModeSupportedParams, so every value handed back travels inside that struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;

public interface GetSupportedContShootingModeCallback extends CallbackHandler {

    /** get Supported Continuous Shooting Mode. */
    void returnCb(ContShootingModeSupportedParams result);

}
