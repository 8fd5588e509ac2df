/*
 * Marks a location transfer that ended normally: on a move to IdleState it disconnects and reports
 * success with no error, rather than the CommandFailure that TransferringLocationInfoState would
 * report.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class TransferredLocationInfoState extends AbstractBluetoothState {
    public TransferredLocationInfoState(BluetoothCommandUtil inBluetoothCommandUtil) {
        super(inBluetoothCommandUtil);
    }

    @Override
    public void updateStatus(AbstractBluetoothState inBluetoothState) {
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(inBluetoothState);
            // Any other target goes straight to the base transition, with no disconnect or
            // callback.
            if (inBluetoothState instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();
                mBluetoothCommandUtil.notifyCallback(true, EnumBluetoothCommandError.None);
            }
            super.updateStatus(inBluetoothState);
        }
    }

}
