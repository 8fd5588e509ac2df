package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WirelessAmpTarget;

/**
 * GetWirelessAmpSettings interface
 */
public interface GetWirelessAmpSettings extends Service {

    /**
     * getWirelessAmpSettings:(request to execute web api)
     */
    public int getWirelessAmpSettings(WirelessAmpTarget ampTarget, GetWirelessAmpSettingsCallback callback);

}
