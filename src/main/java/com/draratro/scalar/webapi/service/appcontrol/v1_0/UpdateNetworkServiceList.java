/*
 * Declares a service call that takes only an UpdateNetworkServiceListCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface UpdateNetworkServiceList extends Service {
	public int updateNetworkServiceList(UpdateNetworkServiceListCallback callback);
}
