/*
 * Service method taking just a GetClientInfoCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetClientInfo extends Service
{
  public abstract int getClientInfo(GetClientInfoCallback callback);
}
