package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the setBluetoothRemotePowerMode result.
 */
public interface SetBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
