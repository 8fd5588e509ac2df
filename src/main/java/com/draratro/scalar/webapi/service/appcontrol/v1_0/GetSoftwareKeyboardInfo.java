/*
 * Declares a service call that takes only a GetSoftwareKeyboardInfoCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetSoftwareKeyboardInfo extends Service {
	public int getSoftwareKeyboardInfo(GetSoftwareKeyboardInfoCallback callback);
}
