/*
 * Final step of a successful power-on: when this state hands over to IdleState, it disconnects
 * from the camera and reports success with no error, then lets the base class record the new
 * state.
 */
package com.draratro.playmemories.mobile.bluetooth.control.state;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class TurnedOnState extends AbstractBluetoothState {
    public TurnedOnState(final BluetoothCommandUtil bluetoothCommandUtil) {
        super(bluetoothCommandUtil);
    }

    @Override
    public void updateStatus(final AbstractBluetoothState state) {
        // The shared lock keeps disconnect, callback and transition together as one step against
        // other threads.
        synchronized (mBluetoothCommandUtil.mLockObject) {
            GooglePlayServicesSettingUtil.trace(state);
            if(state instanceof IdleState) {
                mBluetoothCommandUtil.disconnect();

                mBluetoothCommandUtil.notifyCallback(true, EnumBluetoothCommandError.None);
            }
            super.updateStatus(state);
        }
    }
}
