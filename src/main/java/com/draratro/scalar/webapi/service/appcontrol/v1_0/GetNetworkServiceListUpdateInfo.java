/*
 * Declares a service call that takes only a GetNetworkServiceListUpdateInfoCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetNetworkServiceListUpdateInfo extends Service {
	public int getNetworkServiceListUpdateInfo(GetNetworkServiceListUpdateInfoCallback callback);
}
