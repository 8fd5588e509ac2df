/*
 * Declares one service method taking a mode String and a SetExposureModeCallback, returning an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

public abstract interface SetExposureMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setExposureMode(String mode, SetExposureModeCallback callback);
}
