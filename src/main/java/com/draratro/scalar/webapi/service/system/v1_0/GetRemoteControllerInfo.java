package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetRemoteControllerInfo: Get remote controller basic information and command information list.
 */
public interface GetRemoteControllerInfo extends Service {
    /**
     * getRemoteControllerInfo:(request to execute web api)
     */
    public int getRemoteControllerInfo(GetRemoteControllerInfoCallback callback);
}
