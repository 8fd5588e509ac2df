package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.RemoteCodeInfo;

/**
 * GetRemoteCodeInfoCallback callback
 */
public interface GetRemoteCodeInfoCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param codeInfo
     *            The remote code of all destinations.
     */
    public void returnCb(RemoteCodeInfo[] codeInfo);
}
