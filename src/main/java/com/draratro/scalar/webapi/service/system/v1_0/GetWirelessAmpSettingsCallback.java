package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WirelessAmpSettingsInfo;

/**
 * GetWirelessAmpSettingsCallback callback
 */
public interface GetWirelessAmpSettingsCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param settingsInfo The WirelessAmp settings.
     */
    public void returnCb(WirelessAmpSettingsInfo[] settingsInfo);
}
