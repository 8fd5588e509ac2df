/*
 * Declares one service method that takes a ContShootingSpeedParams value plus a
 * SetContShootingSpeedCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;

public abstract interface SetContShootingSpeed
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setContShootingSpeed(ContShootingSpeedParams params, SetContShootingSpeedCallback callback);
}
