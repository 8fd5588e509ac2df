/*
 * Single-method service contract: pass a GetSupportedContShootingModeCallback and receive an int
 * back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

public abstract interface GetSupportedContShootingMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedContShootingMode(GetSupportedContShootingModeCallback callback);
}
