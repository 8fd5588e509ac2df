/*
 * Receives the power-off result: success and failure both end the command through commandEnd,
 * which restarts the list's scan, and cancel only clears mTargetDevice so another camera can be
 * tapped.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOffCallback;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * Turning the camera off ends the command.
 */
public final class SingleBleCommandManager$4 implements IBluetoothPowerOffCallback {
    public final SingleBleCommandManager mManager;

    public SingleBleCommandManager$4(final SingleBleCommandManager manager) {
        mManager = manager;
    }

    @Override
    public final void onCancel() {
        AdbLog.trace();
        mManager.mTargetDevice = null;
    }

    @Override
    public final void onPowerOffFailure(final EnumPowerOnOffError error) {
        AdbLog.trace(error);
        mManager.commandEnd();
    }

    @Override
    public final void onPowerOffSuccess() {
        AdbLog.trace();
        // No Wi-Fi step follows a power-off, unlike a power-on, whose success goes on to
        // fetchWifiInfo.
        mManager.commandEnd();
    }
}
