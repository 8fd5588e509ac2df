package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.NetworkSettings;

/**
 * GetNetworkSettingsCallback callback
 */
public interface GetNetworkSettingsCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param networkInfo
     *            The network setting information of all adapters.
     */
    public void returnCb(NetworkSettings[] networkInfo);
}
