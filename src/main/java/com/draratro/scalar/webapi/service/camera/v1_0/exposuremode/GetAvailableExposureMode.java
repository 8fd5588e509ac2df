/*
 * Declares a single service method that accepts a GetAvailableExposureModeCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

public abstract interface GetAvailableExposureMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableExposureMode(GetAvailableExposureModeCallback callback);
}
