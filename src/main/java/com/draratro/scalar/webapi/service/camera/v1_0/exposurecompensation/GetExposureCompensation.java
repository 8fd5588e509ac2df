/*
 * Service contract with one method taking a GetExposureCompensationCallback and returning an int
 * result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

public abstract interface GetExposureCompensation
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getExposureCompensation(GetExposureCompensationCallback callback);
}
