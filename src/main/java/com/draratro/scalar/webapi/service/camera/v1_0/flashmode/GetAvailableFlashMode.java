/*
 * Declares a single service method that accepts a GetAvailableFlashModeCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

public abstract interface GetAvailableFlashMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableFlashMode(GetAvailableFlashModeCallback callback);
}
