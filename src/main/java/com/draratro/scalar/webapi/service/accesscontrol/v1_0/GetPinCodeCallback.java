/*
 * Callback type for getPinCode, whose returnCb receives a PinCode object holding a single pin
 * string.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.PinCode;

public interface GetPinCodeCallback extends Callbacks {
	public void returnCb(PinCode retVal_PinCode);
}
