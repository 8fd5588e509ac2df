/*
 * Callbacks contract whose returnCb delivers one BatteryInfo struct, the reply type for
 * getBatteryInfo.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BatteryInfo;

public abstract interface GetBatteryInfoCallback extends Callbacks
{
  public abstract void returnCb(BatteryInfo batteryInfo);
}
