/*
 * Declares one service method that takes a FlipSettingParams value plus a SetFlipSettingCallback
 * and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;

public abstract interface SetFlipSetting
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setFlipSetting(FlipSettingParams params, SetFlipSettingCallback callback);
}
