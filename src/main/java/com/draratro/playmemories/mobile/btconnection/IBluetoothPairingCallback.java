/*
 * Pairing command callback with start, success and failure events; a deferred pairing that cannot
 * start fails with CommandFailure.
 */
package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothPairingCallback extends IBluetoothCommandCallback {
    void onPairingFailure(final EnumBluetoothPairingError enumBluetoothPairingError);

    void onPairingStarted();

    void onPairingSuccess();
}
