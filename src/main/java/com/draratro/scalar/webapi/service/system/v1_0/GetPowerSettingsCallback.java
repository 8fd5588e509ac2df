package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PowerSettingsInfo;

/**
 * GetPowerSettingsCallback callback
 */
public interface GetPowerSettingsCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * @param settings The power setting information.
     */
    public void returnCb(PowerSettingsInfo[] settings);
}
