/*
 * Package-private notification handler whose onNotify receives a single ExternalTerminalStatus,
 * while GetCurrentExternalTerminalsStatusCallback receives ExternalTerminal arrays.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalTerminalStatus;

abstract interface ExternalTerminalStatusHandler extends NotificationHandler
{
  public abstract void onNotify(ExternalTerminalStatus externalTerminalStatus);
}
