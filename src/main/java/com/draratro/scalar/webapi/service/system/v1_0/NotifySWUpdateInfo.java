package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifySWUpdateInfo interface.
 */
public interface NotifySWUpdateInfo extends Service {

    /**
     * Set Handler for NotifySWUpdateInfo
     */
    public void setSWUpdateHandler(SWUpdateHandler handler);

}
