/*
 * The handler type passed to NotifySWUpdateInfo.setSWUpdateHandler for software update
 * notifications.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SWUpdateInfo;

/**
 * SWUpdateHandler Notification Handler for NotifySWUpdateInfo interface.
 */
interface SWUpdateHandler extends NotificationHandler {

    /**
     * Gets the same SWUpdateInfo type that GetSWUpdateInfoCallback receives.
     */
    public void onNotify(SWUpdateInfo info);
}
