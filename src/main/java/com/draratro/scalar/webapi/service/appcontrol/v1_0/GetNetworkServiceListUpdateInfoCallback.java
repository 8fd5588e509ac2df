/*
 * Callback type for getNetworkServiceListUpdateInfo, whose returnCb receives one
 * NetworkServiceListUpdateInfo, the same type that NetworkServiceListUpdateInfoHandler.onNotify
 * receives.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.NetworkServiceListUpdateInfo;

public interface GetNetworkServiceListUpdateInfoCallback extends Callbacks {
	public void returnCb(NetworkServiceListUpdateInfo retVal_NetworkServiceListUpdateInfo);
}
