/*
 * Callback handler whose returnCb method receives one parsed SystemInformation result.
 */
package com.draratro.scalar.webapi.service.system.v1_2;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

public interface GetSystemInformationCallback extends CallbackHandler {
	void returnCb(SystemInformation systemInformation);
}
