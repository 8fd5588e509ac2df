/*
 * Service call carrying a longPolling boolean and a callback; the same signature appears in the
 * v1_2 and v1_3 packages.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.getevent;

import com.draratro.mexi.webapi.Service;

public abstract interface GetEvent
  extends Service
{
  public abstract int getEvent(boolean longPolling, GetEventCallback callback);
}
