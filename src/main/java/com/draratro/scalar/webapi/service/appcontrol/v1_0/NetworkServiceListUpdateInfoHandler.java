/*
 * Package-private notification handler type whose onNotify receives a
 * NetworkServiceListUpdateInfo;
 * NotifyNetworkServiceListUpdateInfo.setNetworkServiceListUpdateInfoHandler takes it as its
 * argument.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.NetworkServiceListUpdateInfo;

interface NetworkServiceListUpdateInfoHandler extends NotificationHandler {
	public void onNotify(NetworkServiceListUpdateInfo notification);
}
