/*
 * A CallbackHandler extension declaring only returnCb, which takes a
 * ContShootingSpeedAvailableParams struct from the common struct package as its single argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;

public interface GetAvailableContShootingSpeedCallback extends CallbackHandler {

    /** get Available Continuous Shooting Speed. */
    void returnCb(ContShootingSpeedAvailableParams result);

}
