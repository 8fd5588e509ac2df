/*
 * One-method service contract taking a GetFlashModeCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

public abstract interface GetFlashMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getFlashMode(GetFlashModeCallback callback);
}
