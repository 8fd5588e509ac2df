package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.NetworkInterface;

/**
 * GetNetworkSettings interface
 */
public interface GetNetworkSettings extends Service {

    /**
     * getNetworkSettings:(request to execute web api)
     */
    public int getNetworkSettings(NetworkInterface networkInterface, GetNetworkSettingsCallback callback);

}
