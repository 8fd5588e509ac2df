/*
 * Receives the power-on result. Failure ends the command. Success keeps mTargetDevice and the
 * progress dialog and chains into fetchWifiInfo, so this is the one command here whose success
 * does not end it.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * A camera that came on is asked for its Wi-Fi next.
 */
public final class SingleBleCommandManager$3 implements IBluetoothPowerOnCallback {
    public final SingleBleCommandManager mManager;

    public SingleBleCommandManager$3(final SingleBleCommandManager manager) {
        mManager = manager;
    }

    @Override
    public final void onCancel() {
        AdbLog.trace();
        mManager.mTargetDevice = null;
    }

    @Override
    public final void onPowerOnFailure(final EnumPowerOnOffError error) {
        AdbLog.trace(error);
        mManager.commandEnd();
    }

    @Override
    public final void onPowerOnSuccess() {
        AdbLog.trace();
        // fetchWifiInfo ends the command itself if the target has been cleared in the meantime.
        mManager.fetchWifiInfo();
    }
}
