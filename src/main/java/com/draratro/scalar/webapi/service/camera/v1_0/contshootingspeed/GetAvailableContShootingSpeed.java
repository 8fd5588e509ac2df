/*
 * Declares a single service method that accepts a GetAvailableContShootingSpeedCallback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

public abstract interface GetAvailableContShootingSpeed
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback);
}
