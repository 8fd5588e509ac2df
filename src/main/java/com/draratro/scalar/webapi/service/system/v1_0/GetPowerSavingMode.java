package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetPowerSavingMode. GetPowerSavingMode interface
 */
public interface GetPowerSavingMode extends Service {
    /**
     * getPowerSavingMode:(request to execute web api)
     */
    public int getPowerSavingMode(GetPowerSavingModeCallback callback);
}
