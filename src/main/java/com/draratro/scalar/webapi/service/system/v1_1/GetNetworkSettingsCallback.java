package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.NetworkSettings;

/**
 * GetNetworkSettingsの非同期コールバック。
 */
public interface GetNetworkSettingsCallback
        extends Callbacks {
    /**
     *
     * @param                   settings ネットワーク設定
     */
    public void returnCb(NetworkSettings[] settings);
}
