/*
 * One Service method with a callback as its only argument and an int return value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAvailableZoomSetting
  extends Service
{
  public abstract int getAvailableZoomSetting(GetAvailableZoomSettingCallback callback);
}
