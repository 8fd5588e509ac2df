/*
 * Declares a service call that takes only a GetApplicationListCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetApplicationList extends Service {
	public int getApplicationList(GetApplicationListCallback callback);
}
