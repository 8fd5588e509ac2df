/*
 * The handler type passed to NotifyPowerStatus.setPowerStatusHandler for power change
 * notifications.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PowerStatusNotification;

/**
 * PowerStatusHandler Notification Handler for NotifyPowerStatus interface.
 */
interface PowerStatusHandler extends NotificationHandler {
    /**
     * Gets a PowerStatusNotification, not the PowerStatus type that GetPowerStatusCallback
     * receives.
     */
    public void onNotify(PowerStatusNotification status);
}
