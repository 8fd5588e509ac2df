/*
 * Callback for getDiscDriveStatus; returnCb receives a single DiscDriveStatus, distinct from the
 * notification type DiscDriveStatusHandler receives.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.DiscDriveStatus;

public abstract interface GetDiscDriveStatusCallback extends Callbacks
{
  public abstract void returnCb(DiscDriveStatus discDriveStatus);
}
