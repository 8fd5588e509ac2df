package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.PowerStatus;

/**
 * GetPowerStatusの非同期コールバック。
 */
public interface GetPowerStatusCallback extends Callbacks {
    /**
     *
     * @param                   status カメラデバイスの電源状態
     */
    public void returnCb(PowerStatus status);
}
