/*
 * Service method taking only a GetAccessPointInfoCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAccessPointInfo extends Service
{
  public abstract int getAccessPointInfo(GetAccessPointInfoCallback callback);
}
