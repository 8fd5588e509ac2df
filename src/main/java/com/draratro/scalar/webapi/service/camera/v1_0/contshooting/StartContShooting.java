/*
 * Declares one service operation taking a StartContShootingCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshooting;

public abstract interface StartContShooting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int startContShooting(StartContShootingCallback callback);
}
