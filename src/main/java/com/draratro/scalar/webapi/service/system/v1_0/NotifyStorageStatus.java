package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyStorageStatus interface
 */
public interface NotifyStorageStatus extends Service {
    /**
     * Set Handler for StorageStatusHandler.
     */
    public void setStorageStatusHandler(StorageStatusHandler handler);
}
