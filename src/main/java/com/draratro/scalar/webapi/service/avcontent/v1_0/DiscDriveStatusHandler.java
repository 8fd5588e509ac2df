/*
 * Package-private notification handler whose onNotify receives a DiscDriveStatusNotification, a
 * separate type from the DiscDriveStatus returned by GetDiscDriveStatusCallback.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.DiscDriveStatusNotification;

abstract interface DiscDriveStatusHandler extends NotificationHandler
{
  public abstract void onNotify(DiscDriveStatusNotification discDriveStatusNotification);
}
