/*
 * A callback contract extending CallbackHandler whose returnCb is handed one BluetoothLEDeviceInfo
 * as the outcome of the pairing request.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceInfo;

/**
 * Receives the result of actBluetoothLEPairing.
 */
public interface ActBluetoothLEPairingCallback extends CallbackHandler {

    void returnCb(BluetoothLEDeviceInfo bluetoothLEDeviceInfo);
}
