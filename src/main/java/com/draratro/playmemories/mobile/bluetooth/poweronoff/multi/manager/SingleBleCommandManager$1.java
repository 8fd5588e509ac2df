/*
 * Receives the pairing result for the camera SingleBleCommandManager is working on. Success and
 * failure both end the command through commandEnd, which clears the target, closes the progress
 * and restarts the scan; cancel only clears the target.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * Pairing ends the command; the list shows the bond on its next scan.
 */
public final class SingleBleCommandManager$1 implements IBluetoothPairingCallback {
    public final SingleBleCommandManager mManager;

    public SingleBleCommandManager$1(final SingleBleCommandManager manager) {
        mManager = manager;
    }

    @Override
    public final void onCancel() {
        AdbLog.trace();
        // Only the target is cleared here, so actCommand accepts the next tap; closing the
        // progress and restarting the scan happen in commandEnd.
        mManager.mTargetDevice = null;
    }

    @Override
    public final void onPairingFailure(final EnumBluetoothPairingError error) {
        AdbLog.trace(error);
        mManager.commandEnd();
    }

    @Override
    public final void onPairingStarted() {
        AdbLog.trace();
    }

    @Override
    public final void onPairingSuccess() {
        AdbLog.trace();
        mManager.commandEnd();
    }
}
