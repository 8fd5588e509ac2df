package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetPowerStatus. GetPowerStatus interface
 */
public interface GetPowerStatus extends Service {

    /**
     * getPowerStatus:(request to execute web api)
     */
    public int getPowerStatus(GetPowerStatusCallback callback);
}
