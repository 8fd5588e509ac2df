/*
 * System Service operation that sends an AppSpecificCommandInfo struct together with an
 * ActAppSpecificCommandCallback, whose returnCb takes an AppSpecificCommandResponse; the call
 * returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandInfo;

public abstract interface ActAppSpecificCommand extends Service
{
  public abstract int actAppSpecificCommand(AppSpecificCommandInfo commandInfo, ActAppSpecificCommandCallback callback);
}
