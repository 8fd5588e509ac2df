/*
 * Extends CallbackHandler; its single returnCb delivers one ContShootingSpeedParams from the
 * common struct package to the implementing class.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;

public interface GetContShootingSpeedCallback extends CallbackHandler {

    /** get Continuous Shooting Speed. */
    void returnCb(ContShootingSpeedParams result);

}
