package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.DeviceStatus;

/**
 * RequestToNotifyDeviceStatus : Start the notification of the device status change event to the 
 * application.
 */
public interface RequestToNotifyDeviceStatus extends Service {
    /**
     * requestToNotifyDeviceStatus:(request to execute web api)
     */
    public int requestToNotifyDeviceStatus(DeviceStatus target, RequestToNotifyDeviceStatusCallback callback);

}
