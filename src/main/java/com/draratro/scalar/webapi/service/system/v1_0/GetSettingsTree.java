package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SettingsUsage;

/**
 * GetSettingsTree interface
 */
public interface GetSettingsTree extends Service {
    /**
     * getSettingsTree:(request to execute web api)
     */
    int getSettingsTree(SettingsUsage usage, GetSettingsTreeCallback callback);
}
