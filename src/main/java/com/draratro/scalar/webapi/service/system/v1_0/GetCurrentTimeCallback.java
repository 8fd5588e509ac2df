/*
 * Callbacks contract whose returnCb hands back the current time as a plain String.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public abstract interface GetCurrentTimeCallback extends Callbacks
{
  public abstract void returnCb(String currentTime);
}
