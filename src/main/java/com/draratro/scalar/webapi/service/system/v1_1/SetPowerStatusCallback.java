/*
 * Callback passed to SetPowerStatus.setPowerStatus for the asynchronous result of a power change.
 */
package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.Callbacks;

/**
 * SetPowerStatusの非同期コールバック。
 */
public interface SetPowerStatusCallback extends Callbacks {
    /**
     * Takes no arguments, so the setter returns no data.
     */
    public void returnCb();
}
