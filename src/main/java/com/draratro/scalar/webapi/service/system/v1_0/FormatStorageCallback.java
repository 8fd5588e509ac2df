/*
 * Callbacks contract with a no-argument returnCb, so each reply carries no data.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public abstract interface FormatStorageCallback extends Callbacks
{
  public abstract void returnCb();
}
