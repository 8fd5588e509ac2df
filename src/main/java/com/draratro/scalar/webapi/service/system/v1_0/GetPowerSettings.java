package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PowerTarget;

/**
 * GetPowerSettings interface
 */
public interface GetPowerSettings extends Service {

    /**
     * getPowerSettings:(request to execute web api)
     */
    public int getPowerSettings(PowerTarget target, GetPowerSettingsCallback callback);

}
