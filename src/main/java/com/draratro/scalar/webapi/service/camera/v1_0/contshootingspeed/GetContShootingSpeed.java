/*
 * Service contract with one method taking a GetContShootingSpeedCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

public abstract interface GetContShootingSpeed
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getContShootingSpeed(GetContShootingSpeedCallback callback);
}
