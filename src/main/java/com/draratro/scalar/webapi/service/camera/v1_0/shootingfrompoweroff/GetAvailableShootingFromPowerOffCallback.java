/*
 * Extends CallbackHandler with a returnCb method whose one argument is a
 * ShootingFromPowerOffAvailableParams object passed to the implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;

public interface GetAvailableShootingFromPowerOffCallback extends CallbackHandler {
    void returnCb(ShootingFromPowerOffAvailableParams params);
}
