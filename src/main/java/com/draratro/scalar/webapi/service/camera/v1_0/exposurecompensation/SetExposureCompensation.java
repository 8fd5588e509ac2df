/*
 * Declares one service method taking an int value and a SetExposureCompensationCallback, returning
 * an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

public abstract interface SetExposureCompensation
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setExposureCompensation(int value, SetExposureCompensationCallback callback);
}
