/*
 * Same getEvent shape as the v1_1 and v1_3 packages: a longPolling flag, a callback, an int
 * return.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.getevent;

import com.draratro.mexi.webapi.Service;

public abstract interface GetEvent
  extends Service
{
  public abstract int getEvent(boolean longPolling, GetEventCallback callback);
}
