/*
 * Callback type for getSoftwareKeyboardInfo, whose returnCb receives one SoftwareKeyboardInfo
 * object as its single argument.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.SoftwareKeyboardInfo;

public interface GetSoftwareKeyboardInfoCallback extends Callbacks {
	public void returnCb(SoftwareKeyboardInfo retVal_SoftwareKeyboardInfo);
}
