package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;

/**
 * RequestToNotifyAppSpecificEvent interface
 */
public interface RequestToNotifyAppSpecificEvent extends Service {
    /**
     * RequestToNotifyAppSpecificEvent:(request to execute web api)
     */
    public int requestToNotifyAppSpecificEvent(AppSpecificEventPollingFlag pollingFlag, RequestToNotifyAppSpecificEventCallback callback);
}
