/*
 * Declares a service that takes a NetworkServiceListUpdateInfoHandler through a setter that
 * returns nothing, unlike the int-returning calls.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface NotifyNetworkServiceListUpdateInfo extends Service {
	public void setNetworkServiceListUpdateInfoHandler(NetworkServiceListUpdateInfoHandler handler);
}
