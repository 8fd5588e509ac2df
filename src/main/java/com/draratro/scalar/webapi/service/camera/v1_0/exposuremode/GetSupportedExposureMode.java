/*
 * Single-method service contract: pass a GetSupportedExposureModeCallback and receive an int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

public abstract interface GetSupportedExposureMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedExposureMode(GetSupportedExposureModeCallback callback);
}
