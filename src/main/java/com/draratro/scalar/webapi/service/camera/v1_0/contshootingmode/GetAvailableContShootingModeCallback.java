/*
 * Declares a CallbackHandler whose one method, returnCb, hands an implementer a single
 * ContShootingModeAvailableParams object and adds no other members.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;

public interface GetAvailableContShootingModeCallback extends CallbackHandler {

    /** get Available Continuous Shooting Mode. */
    void returnCb(ContShootingModeAvailableParams result);

}
