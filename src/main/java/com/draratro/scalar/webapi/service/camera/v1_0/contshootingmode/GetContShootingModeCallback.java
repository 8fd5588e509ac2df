/*
 * A CallbackHandler subtype whose only declared method, returnCb, passes one
 * ContShootingModeParams value to the implementer and returns void.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;

public interface GetContShootingModeCallback extends CallbackHandler {

    /** get Continuous Shooting Mode. */
    void returnCb(ContShootingModeParams result);

}
