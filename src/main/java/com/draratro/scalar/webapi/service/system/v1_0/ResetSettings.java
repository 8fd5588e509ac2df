package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ResetParam;

/**
 * ResetSettings interface
 */
public interface ResetSettings extends Service {

    /**
     * Resets the settings selected by the given reset parameter.
     */
    public int resetSettings(ResetParam resetType, ResetSettingsCallback callback);

}
