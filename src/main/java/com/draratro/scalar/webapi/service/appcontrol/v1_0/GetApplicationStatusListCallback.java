/*
 * Callback type for getApplicationStatusList, whose returnCb receives an array of
 * ApplicationStatusList objects rather than a single value.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.ApplicationStatusList;

public interface GetApplicationStatusListCallback extends Callbacks {
	public void returnCb(ApplicationStatusList[] retVal_ApplicationStatusLists);
}
