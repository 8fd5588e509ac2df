/*
 * Service contract with one method taking a GetContShootingModeCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

public abstract interface GetContShootingMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getContShootingMode(GetContShootingModeCallback callback);
}
