/*
 * Declares getDiscDriveStatus as a Service request taking a GetDiscDriveStatusCallback and
 * returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetDiscDriveStatus extends Service
{
  public abstract int getDiscDriveStatus(GetDiscDriveStatusCallback getDiscDriveStatusCallback);
}
