package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;

/**
 * SetAccessPointInfo interface
 */
public interface SetAccessPointInfo extends Service {

    /**
     * SetAccessPointInfo:(request to execute web api)
     */
    public int setAccessPointInfo(
            AccessPointInfoParams accessPointInfo,
            SetAccessPointInfoCallback callback);
}
