/*
 * Callbacks contract whose returnCb receives a single ColorKeysLayout struct answering
 * getColorKeysLayout.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ColorKeysLayout;

public abstract interface GetColorKeysLayoutCallback extends Callbacks
{
  public abstract void returnCb(ColorKeysLayout layout);
}
