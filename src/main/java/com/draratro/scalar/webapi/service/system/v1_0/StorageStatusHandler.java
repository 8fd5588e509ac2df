package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.StorageStatus;

/**
 * StorageStatusHandler Notification Handler for NotifyStorageStatus interface.
 */
interface StorageStatusHandler extends NotificationHandler {

    /**
     * Receives the storage status; registered through NotifyStorageStatus.setStorageStatusHandler.
     */
    public void onNotify(StorageStatus response);
}
