/*
 * Callbacks contract whose returnCb takes an ExternalServerInformation array, so one reply can
 * list several server entries.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ExternalServerInformation;

public abstract interface GetExternalServerListCallback extends Callbacks
{
  public abstract void returnCb(ExternalServerInformation[] servers);
}
