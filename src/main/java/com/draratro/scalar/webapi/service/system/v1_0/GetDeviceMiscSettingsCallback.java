/*
 * Callbacks contract whose returnCb takes an array of DeviceMiscSettingsInfo, so one reply can
 * carry several entries.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.DeviceMiscSettingsInfo;

public abstract interface GetDeviceMiscSettingsCallback extends Callbacks
{
  public abstract void returnCb(DeviceMiscSettingsInfo[] settings);
}
