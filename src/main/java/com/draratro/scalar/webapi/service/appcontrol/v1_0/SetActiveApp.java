/*
 * Declares a service call that takes an AppDetail describing the target app plus a
 * SetActiveAppCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;

public interface SetActiveApp extends Service {
	public int setActiveApp(AppDetail app, SetActiveAppCallback callback);
}
