/*
 * Callback for deleteContent; returnCb takes no arguments and only signals completion.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public abstract interface DeleteContentCallback extends Callbacks
{
  public abstract void returnCb();
}
