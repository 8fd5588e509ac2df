package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyNetworkStatus interface
 */
public interface NotifyNetworkStatus extends Service {

    /**
     * Update a NetworkStatus handler for network status information.
     */
    public void setNetworkStatusHandler(NetworkStatusHandler handler);

}
