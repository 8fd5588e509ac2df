/*
 * Service call that sends a DeviceMiscTarget struct with a GetDeviceMiscSettingsCallback, whose
 * returnCb gets a DeviceMiscSettingsInfo array; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.DeviceMiscTarget;

public abstract interface GetDeviceMiscSettings extends Service
{
  public abstract int getDeviceMiscSettings(DeviceMiscTarget target, GetDeviceMiscSettingsCallback callback);
}
