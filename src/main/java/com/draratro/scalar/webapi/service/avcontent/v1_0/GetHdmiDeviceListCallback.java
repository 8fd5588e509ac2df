package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.HdmiDeviceInfo;

/**
 * Callback for GetHdmiDeviceList; returnCb gets the CEC device details for the HdmiPort requested.
 */
public interface GetHdmiDeviceListCallback extends Callbacks {

    /**
     * GetHdmiDeviceListCallback.
     *
     * @param deviceInfo
     *            Array with elements of {@link HdmiDeviceInfo}
     */
    void returnCb(HdmiDeviceInfo[] deviceInfo);
}
