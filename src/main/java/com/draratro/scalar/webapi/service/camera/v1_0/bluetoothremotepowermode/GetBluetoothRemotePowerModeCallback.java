package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;

/**
 * Callback function used when processing the getBluetoothRemotePowerMode result.
 */
public interface GetBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param bluetoothRemotePowerModeParams Power mode for Bluetooth remote control.
     */
    void returnCb(BluetoothRemotePowerModeParams bluetoothRemotePowerModeParams);
}
