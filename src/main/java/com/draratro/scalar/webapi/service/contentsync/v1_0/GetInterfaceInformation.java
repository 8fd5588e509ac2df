/*
 * Single content-sync Service method taking only a callback and returning an int; a same-named
 * interface exists under system.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetInterfaceInformation
  extends Service
{
  public abstract int getInterfaceInformation(GetInterfaceInformationCallback callback);
}
