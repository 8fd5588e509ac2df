package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifySettingsUpdate interface
 */
public interface NotifySettingsUpdate extends Service {
    /**
     * Set Handler for SettingsUpdateHandler.
     */
    public void setSettingsUpdateHandler(SettingsUpdateHandler handler);
}
