/*
 * Moving this state to IdleState disconnects and reports success with no error and no camera info;
 * every other target only goes through the base-class switch.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class PairedState extends AbstractBluetoothState {
    public PairedState(BluetoothCommandUtil bluetoothCommandUtil) {
        super(bluetoothCommandUtil);
    }

    @Override
    public void updateStatus(AbstractBluetoothState newState) {
        // Unlike the other overrides, this one runs the disconnect and callback inside
        // mLockObject. The base updateStatus then locks the same object again, which Java's
        // reentrant monitors allow.
        synchronized (this.mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(newState);
            if (newState instanceof IdleState) {
                this.mBluetoothCommandUtil.disconnect();
                this.mBluetoothCommandUtil.notifyCallback(true, EnumBluetoothCommandError.None);
            }
            super.updateStatus(newState);
        }
    }
}
