/*
 * A callback contract extending CallbackHandler whose returnCb receives a single
 * BluetoothPairingInfo object instead of an array of entries.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;

/**
 * Receives the result of getBluetoothPairingInfo.
 */
public interface GetBluetoothPairingInfoCallback extends CallbackHandler {

    void returnCb(BluetoothPairingInfo bluetoothPairingInfoParams);
}
