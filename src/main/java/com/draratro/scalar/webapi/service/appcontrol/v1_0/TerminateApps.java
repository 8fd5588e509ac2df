/*
 * Declares a service call that takes only a TerminateAppsCallback and no app details, and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface TerminateApps extends Service {
	public int terminateApps(TerminateAppsCallback callback);
}
