/*
 * Callbacks contract whose returnCb receives one InternetAccessMode struct answering
 * getInternetAccessMode.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.InternetAccessMode;

public abstract interface GetInternetAccessModeCallback extends Callbacks
{
  public abstract void returnCb(InternetAccessMode mode);
}
