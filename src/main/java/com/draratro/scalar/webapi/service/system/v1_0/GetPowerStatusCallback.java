package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PowerStatus;

/**
 * GetPowerStatusCallback callback
 */
public interface GetPowerStatusCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param status
     *            The results of the getPowerStatus.
     */
    public void returnCb(PowerStatus status);
}
