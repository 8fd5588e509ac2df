/*
 * Declares a service operation that requests system information through a callback.
 */
package com.draratro.scalar.webapi.service.system.v1_2;

import com.draratro.mexi.webapi.Service;

public interface GetSystemInformation
  extends Service
{
  public abstract int getSystemInformation(GetSystemInformationCallback callback);
}
