/*
 * Declares getEvent with a longPolling boolean and callback, matching the v1_1 and v1_2 signatures
 * exactly.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.getevent;

import com.draratro.mexi.webapi.Service;

public abstract interface GetEvent
  extends Service
{
  public abstract int getEvent(boolean longPolling, GetEventCallback callback);
}
