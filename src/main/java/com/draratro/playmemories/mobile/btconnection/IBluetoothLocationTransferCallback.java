/*
 * Location transfer command callback with ready, success and typed failure events; the facade
 * sends CommandFailure when a deferred command cannot start.
 */
package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothLocationTransferCallback extends IBluetoothCommandCallback {
    void onTransferFailure(EnumBluetoothLocationTransferError enumBluetoothLocationTransferError);

    void onTransferReady(BluetoothLeDevice bluetoothLeDevice);

    void onTransferSuccess();
}
