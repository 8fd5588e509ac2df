/*
 * Declares a service call that takes a TerminateAppInfo naming what to end plus a
 * TerminateAppCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;

public interface TerminateApp extends Service {
	public int terminateApp(TerminateAppInfo terminateAppInfo, TerminateAppCallback callback);
}
