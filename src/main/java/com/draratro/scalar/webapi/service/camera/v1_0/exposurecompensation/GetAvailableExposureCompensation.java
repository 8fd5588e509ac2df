/*
 * Declares a single service method that accepts a GetAvailableExposureCompensationCallback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

public abstract interface GetAvailableExposureCompensation
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback);
}
