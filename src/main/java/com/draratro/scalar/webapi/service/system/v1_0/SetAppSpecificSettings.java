package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;

/**
 * SetAppSpecificSettings
 */
public interface SetAppSpecificSettings extends Service {
    /**
     * SetAppSpecificSettings:(request to execute web api)
     */
    public int setAppSpecificSettings(AppSpecificSettingsValue settingValue, SetAppSpecificSettingsCallback callback);
}
