package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SleepTimerSettingsInfo;

/**
 * GetSleepTimerSettingsCallback callback
 */
public interface GetSleepTimerSettingsCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param infos
     *            The information of a sleep timer setting.
     */
    public void returnCb(SleepTimerSettingsInfo[] infos);
}
