/*
 * Declares a single Service operation taking only a callback object and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.Service;

public abstract interface GetSupportedZoomSetting
  extends Service
{
  public abstract int getSupportedZoomSetting(GetSupportedZoomSettingCallback callback);
}
