/*
 * Declares a single service method that accepts a GetAvailableFlipSettingCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

public abstract interface GetAvailableFlipSetting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableFlipSetting(GetAvailableFlipSettingCallback callback);
}
