/*
 * One-method service contract taking a GetFlipSettingCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

public abstract interface GetFlipSetting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getFlipSetting(GetFlipSettingCallback callback);
}
