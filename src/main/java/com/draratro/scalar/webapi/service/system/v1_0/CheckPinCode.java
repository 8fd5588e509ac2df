/*
 * Service call that sends a Password struct with a CheckPinCodeCallback, whose returnCb receives a
 * PinCodeApproval; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.Password;

public abstract interface CheckPinCode extends Service
{
  public abstract int checkPinCode(Password password, CheckPinCodeCallback callback);
}
