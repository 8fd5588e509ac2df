/*
 * Declares cancelFileControl, which takes a CancelFileControlParam describing what to cancel plus
 * a CancelFileControlCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CancelFileControlParam;

public abstract interface CancelFileControl extends Service
{
  public abstract int cancelFileControl(CancelFileControlParam cancelFileControlParam, CancelFileControlCallback cancelFileControlCallback);
}
