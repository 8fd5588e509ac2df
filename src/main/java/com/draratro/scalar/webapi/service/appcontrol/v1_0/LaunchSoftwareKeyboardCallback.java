/*
 * Callback type for launchSoftwareKeyboard, whose returnCb takes no arguments.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface LaunchSoftwareKeyboardCallback extends Callbacks {
	public void returnCb();
}
