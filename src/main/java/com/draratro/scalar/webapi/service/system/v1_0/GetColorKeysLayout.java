/*
 * Service operation with no request data: a GetColorKeysLayoutCallback in, an int out.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetColorKeysLayout extends Service
{
  public abstract int getColorKeysLayout(GetColorKeysLayoutCallback callback);
}
