/*
 * Declares a service that takes an ApplicationStatusHandler through a setter that returns nothing.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Service;

public interface NotifyApplicationStatus extends Service {
	public void setApplicationStatusHandler(ApplicationStatusHandler handler);
}
