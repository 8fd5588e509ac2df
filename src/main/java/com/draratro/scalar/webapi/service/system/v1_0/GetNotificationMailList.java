package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetNotificationMailList. GetNotificationMailList interface
 */
public interface GetNotificationMailList extends Service {
    /**
     * getNotificationMailList:(request to execute web api)
     */
    public int getNotificationMailList(GetNotificationMailListCallback callback);
}
