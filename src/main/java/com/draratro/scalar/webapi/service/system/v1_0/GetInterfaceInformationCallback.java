/*
 * Callbacks contract whose returnCb delivers one InterfaceInformation struct for the system
 * getInterfaceInformation call.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.InterfaceInformation;

public abstract interface GetInterfaceInformationCallback extends Callbacks
{
  public abstract void returnCb(InterfaceInformation information);
}
