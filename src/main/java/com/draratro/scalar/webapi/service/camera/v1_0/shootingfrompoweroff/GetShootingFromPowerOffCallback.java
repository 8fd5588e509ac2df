/*
 * Extends CallbackHandler with one returnCb method that takes a ShootingFromPowerOffParams object
 * as its only value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;

public interface GetShootingFromPowerOffCallback extends CallbackHandler {
    void returnCb(ShootingFromPowerOffParams params);
}
