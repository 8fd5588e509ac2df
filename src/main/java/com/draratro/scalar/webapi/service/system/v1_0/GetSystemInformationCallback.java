package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SystemInformation;

/**
 * GetSystemInformationCallback callback
 */
public interface GetSystemInformationCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     *
     * @param systemInfo
     *            The information of the device.
     */
    public void returnCb(SystemInformation systemInfo);
}
