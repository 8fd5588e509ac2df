package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SleepTimerTarget;

/**
 * GetSleepTimerSettings interface
 */
public interface GetSleepTimerSettings extends Service {

    /**
     * getSleepTimerSettings:(request to execute web api)
     */
    public int getSleepTimerSettings(SleepTimerTarget target, GetSleepTimerSettingsCallback callback);

}
