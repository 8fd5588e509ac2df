/*
 * Callback for getCurrentExternalTerminalsStatus; returnCb receives an array of ExternalTerminal,
 * one per reported terminal.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalTerminal;

public abstract interface GetCurrentExternalTerminalsStatusCallback extends Callbacks
{
  public abstract void returnCb(ExternalTerminal[] externalTerminals);
}
