/*
 * Declares a service call that takes only a RequestToNotifyTerminateAppCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface RequestToNotifyTerminateApp extends Service {
	public int requestToNotifyTerminateApp(RequestToNotifyTerminateAppCallback callback);
}
