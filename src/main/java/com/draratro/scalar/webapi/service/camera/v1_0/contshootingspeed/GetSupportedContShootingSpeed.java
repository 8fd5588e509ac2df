/*
 * Single-method service contract: pass a GetSupportedContShootingSpeedCallback and receive an int
 * back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

public abstract interface GetSupportedContShootingSpeed
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedContShootingSpeed(GetSupportedContShootingSpeedCallback callback);
}
