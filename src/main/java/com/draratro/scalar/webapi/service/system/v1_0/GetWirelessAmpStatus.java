package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetWirelessAmpStatus interface
 */
public interface GetWirelessAmpStatus extends Service {

    /**
     * getWirelessAmpStatus:(request to execute web api)
     */
    public int getWirelessAmpStatus(GetWirelessAmpStatusCallback callback);

}
