/*
 * Service call that hands a SyncStatusSource struct and a callback to the implementer, returning
 * an int from the call.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;

public abstract interface NotifySyncStatus
  extends Service
{
  public abstract int notifySyncStatus(SyncStatusSource source, NotifySyncStatusCallback callback);
}
