package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyExternalServerStatus  NotifyExternalServerStatus interface
 */
public interface NotifyExternalServerStatus extends Service {
    /**
     * Set handler.
     */
    void setExternalServerStatusHandler(ExternalServerStatusHandler handler);
    
}
