/*
 * Service operation that sends a ZoomSettingParams struct along with a callback object and returns
 * an int from the call.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;

public abstract interface SetZoomSetting
  extends Service
{
  public abstract int setZoomSetting(ZoomSettingParams params, SetZoomSettingCallback callback);
}
