package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyWirelessAmpStatus interface
 */
public interface NotifyWirelessAmpStatus extends Service {
    /**
     * Set Handler for WirelessAmpStatusHandler.
     */
    public void setWirelessAmpStatusHandler(WirelessAmpStatusHandler handler);
}
