package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.RemoteControllerBasicInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.RemoteControllerCommand;

/**
 * GetRemoteControllerInfoCallback: Callbacks of GetRemoteControllerInfo()
 */
public interface GetRemoteControllerInfoCallback extends Callbacks {
    /**
     * returnCb:(response callback)
     * @param remoteControllerInfo remote controller information. 
     * @param commandList Command list. 
     */
    public void returnCb(RemoteControllerBasicInfo remoteControllerInfo, RemoteControllerCommand[] commandList);
}
