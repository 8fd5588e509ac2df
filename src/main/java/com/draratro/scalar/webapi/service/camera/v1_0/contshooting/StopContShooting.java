/*
 * Declares one service operation taking a StopContShootingCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshooting;

public abstract interface StopContShooting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int stopContShooting(StopContShootingCallback callback);
}
