package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SettingsUpdate;

/**
 * SettingsUpdateHandler Notification Handler for NotifySettingsUpdate interface.
 */
interface SettingsUpdateHandler extends NotificationHandler {

    /**
     * Receives the settings update; registered through NotifySettingsUpdate.setSettingsUpdateHandler.
     */
    public void onNotify(SettingsUpdate response);
}
