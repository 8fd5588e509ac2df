/*
 * Package-private NotificationHandler, usable only inside this package, whose onNotify method
 * receives one ExternalServerStatus struct per notification.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ExternalServerStatus;

abstract interface ExternalServerStatusHandler extends NotificationHandler
{
  public abstract void onNotify(ExternalServerStatus status);
}
