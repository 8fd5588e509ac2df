/*
 * Declares a service call that takes only a GetApplicationStatusListCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetApplicationStatusList extends Service {
	public int getApplicationStatusList(GetApplicationStatusListCallback callback);
}
