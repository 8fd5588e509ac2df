/*
 * Service operation with no request data; only an ActSWUpdateCallback is passed in.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface ActSWUpdate extends Service
{
  public abstract int actSWUpdate(ActSWUpdateCallback callback);
}
