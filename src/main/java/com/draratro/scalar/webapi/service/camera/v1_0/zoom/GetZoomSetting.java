/*
 * Service contract with one method that accepts a callback and gives back an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.Service;

public abstract interface GetZoomSetting
  extends Service
{
  public abstract int getZoomSetting(GetZoomSettingCallback callback);
}
