/*
 * Callback for cancelFileControl; returnCb takes no arguments, so it signals completion without
 * returning data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public abstract interface CancelFileControlCallback extends Callbacks
{
  public abstract void returnCb();
}
