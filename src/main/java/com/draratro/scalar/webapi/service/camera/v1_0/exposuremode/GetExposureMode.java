/*
 * One-method service contract taking a GetExposureModeCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

public abstract interface GetExposureMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getExposureMode(GetExposureModeCallback callback);
}
