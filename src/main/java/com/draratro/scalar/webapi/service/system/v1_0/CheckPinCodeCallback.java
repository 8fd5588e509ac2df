/*
 * Callbacks contract whose single returnCb hands back one PinCodeApproval struct per reply to
 * checkPinCode.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PinCodeApproval;

public abstract interface CheckPinCodeCallback extends Callbacks
{
  public abstract void returnCb(PinCodeApproval approval);
}
