/*
 * Service call with a GetInternetAccessModeCallback as its only argument and an int return value.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetInternetAccessMode extends Service
{
  public abstract int getInternetAccessMode(GetInternetAccessModeCallback callback);
}
