/*
 * Extends CallbackHandler with a returnCb method whose one argument is a
 * ShootingFromPowerOffSupportedParams object passed to the implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;

public interface GetSupportedShootingFromPowerOffCallback extends CallbackHandler {
    void returnCb(ShootingFromPowerOffSupportedParams params);
}
