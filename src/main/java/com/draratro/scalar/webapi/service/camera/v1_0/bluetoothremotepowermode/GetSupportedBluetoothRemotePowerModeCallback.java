package com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;

/**
 * Callback function used when processing the getSupportedBluetoothRemotePowerMode result.
 */
public interface GetSupportedBluetoothRemotePowerModeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param bluetoothRemotePowerModeSupportedParams Power mode for Bluetooth remote control when the camera is viewed as the multi-purpose camera.
     */
    void returnCb(BluetoothRemotePowerModeSupportedParams bluetoothRemotePowerModeSupportedParams);

}
