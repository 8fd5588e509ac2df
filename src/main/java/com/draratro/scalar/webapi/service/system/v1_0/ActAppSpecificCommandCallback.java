/*
 * Callbacks contract whose one returnCb method receives the AppSpecificCommandResponse struct
 * answering an actAppSpecificCommand call.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandResponse;

public abstract interface ActAppSpecificCommandCallback extends Callbacks
{
  public abstract void returnCb(AppSpecificCommandResponse response);
}
