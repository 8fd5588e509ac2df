/*
 * Declares a single service method that accepts a GetAvailableContShootingModeCallback and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

public abstract interface GetAvailableContShootingMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableContShootingMode(GetAvailableContShootingModeCallback callback);
}
