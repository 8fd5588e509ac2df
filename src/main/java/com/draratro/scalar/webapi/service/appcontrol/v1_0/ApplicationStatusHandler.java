/*
 * Package-private notification handler type whose onNotify receives an ApplicationStatus;
 * NotifyApplicationStatus.setApplicationStatusHandler takes it as its argument.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.ApplicationStatus;

interface ApplicationStatusHandler extends NotificationHandler {
	public void onNotify(ApplicationStatus notification);
}
