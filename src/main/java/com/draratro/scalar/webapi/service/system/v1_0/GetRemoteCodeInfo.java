package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.RemoteCode;

/**
 * GetRemoteCodeInfo interface
 */
public interface GetRemoteCodeInfo extends Service {

    /**
     * getRemoteCodeInfo:(request to execute web api)
     */
    public int getRemoteCodeInfo(RemoteCode[] remoteCodeTarget, GetRemoteCodeInfoCallback callback);

}
