/*
 * Declares only returnCb on top of CallbackHandler, taking a single
 * ContShootingSpeedSupportedParams argument, so implementers read all returned data from that
 * struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;

public interface GetSupportedContShootingSpeedCallback extends CallbackHandler {

    /** get Supported Continuous Shooting Speed. */
    void returnCb(ContShootingSpeedSupportedParams result);

}
