/*
 * Service operation that sends an AppSpecificSettingsTarget struct alongside a
 * GetAppSpecificSettingsCallback, and returns an int from the call itself.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;

public abstract interface GetAppSpecificSettings extends Service
{
  public abstract int getAppSpecificSettings(AppSpecificSettingsTarget target, GetAppSpecificSettingsCallback callback);
}
