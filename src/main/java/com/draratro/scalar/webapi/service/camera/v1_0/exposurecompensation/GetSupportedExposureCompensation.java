/*
 * Single-method service contract: pass a GetSupportedExposureCompensationCallback and receive an
 * int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

public abstract interface GetSupportedExposureCompensation
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedExposureCompensation(GetSupportedExposureCompensationCallback callback);
}
