/*
 * Service call taking only a GetCurrentTimeCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetCurrentTime extends Service
{
  public abstract int getCurrentTime(GetCurrentTimeCallback callback);
}
