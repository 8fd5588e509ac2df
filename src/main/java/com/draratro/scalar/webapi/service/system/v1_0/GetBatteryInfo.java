/*
 * Service call with only a GetBatteryInfoCallback argument and an int return.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetBatteryInfo extends Service
{
  public abstract int getBatteryInfo(GetBatteryInfoCallback callback);
}
