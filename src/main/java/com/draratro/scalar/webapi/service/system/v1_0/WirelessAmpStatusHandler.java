package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WirelessAmpStatus;

/**
 * WirelessAmpStatusHandler Notification Handler for NotifyWirelessAmpStatus interface.
 */
interface WirelessAmpStatusHandler extends NotificationHandler {

    /**
     * Receives the wireless amp status; registered through NotifyWirelessAmpStatus.setWirelessAmpStatusHandler.
     */
    public void onNotify(WirelessAmpStatus response);
}
