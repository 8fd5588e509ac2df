/*
 * System Service method taking only a callback whose returnCb receives an InterfaceInformation
 * struct; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetInterfaceInformation extends Service
{
  public abstract int getInterfaceInformation(GetInterfaceInformationCallback callback);
}
