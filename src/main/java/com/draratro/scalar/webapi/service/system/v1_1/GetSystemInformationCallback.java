package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SystemInformation;

/**
 * GetSystemInformationの非同期コールバック。
 */
public interface GetSystemInformationCallback
        extends Callbacks {
    /**
     *
     * @param                   systemInfo システム情報
     */
    public void returnCb(SystemInformation systemInfo);
}
