package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.DeviceStatus;

/**
 * RequestToNotifyDeviceStatusCallback callback
 */
public interface RequestToNotifyDeviceStatusCallback extends Callbacks {
    
    /**
     * returnCb:(response callback)
     * @param status Payload of requestToNotifyDeviceStatus.
     */
    public void returnCb(DeviceStatus status);
}
