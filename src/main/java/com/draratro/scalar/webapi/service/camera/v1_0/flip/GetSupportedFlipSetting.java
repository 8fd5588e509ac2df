/*
 * Single-method service contract: pass a GetSupportedFlipSettingCallback and receive an int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

public abstract interface GetSupportedFlipSetting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedFlipSetting(GetSupportedFlipSettingCallback callback);
}
