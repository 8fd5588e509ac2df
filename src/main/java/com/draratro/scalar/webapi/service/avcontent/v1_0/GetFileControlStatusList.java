/*
 * Declares getFileControlStatusList as a Service request taking only a
 * GetFileControlStatusListCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetFileControlStatusList extends Service
{
  public abstract int getFileControlStatusList(GetFileControlStatusListCallback getFileControlStatusListCallback);
}
