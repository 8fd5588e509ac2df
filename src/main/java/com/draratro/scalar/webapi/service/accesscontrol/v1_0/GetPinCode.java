/*
 * Declares a service call that takes only a GetPinCodeCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetPinCode extends Service {
	public int getPinCode(GetPinCodeCallback callback);
}
