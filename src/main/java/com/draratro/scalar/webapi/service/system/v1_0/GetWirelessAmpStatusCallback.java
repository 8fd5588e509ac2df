package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WirelessAmpStatus;

/**
 * GetWirelessAmpStatusCallback callback
 */
public interface GetWirelessAmpStatusCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param amp The current WirelessAmp status.
     */
    public void returnCb(WirelessAmpStatus amp);
}
