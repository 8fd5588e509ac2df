/*
 * Declares a service call that takes only a LaunchSoftwareKeyboardCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface LaunchSoftwareKeyboard extends Service {
	public int launchSoftwareKeyboard(LaunchSoftwareKeyboardCallback callback);
}
