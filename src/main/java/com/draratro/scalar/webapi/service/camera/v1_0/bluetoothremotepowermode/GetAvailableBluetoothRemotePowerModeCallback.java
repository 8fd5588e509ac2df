package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;

/**
 * Callback function used when processing the getAvailableBluetoothRemotePowerMode result.
 */
public interface GetAvailableBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param bluetoothRemotePowerModeAvailableParams Setting parameter for Bluetooth remote control functionality.
     */
    void returnCb(BluetoothRemotePowerModeAvailableParams bluetoothRemotePowerModeAvailableParams);
}
