package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyPowerStatus interface
 */
public interface NotifyPowerStatus extends Service {

    /**
     * Update a PowerStatus handler for power change event.
     */
    public void setPowerStatusHandler(PowerStatusHandler handler);
}
