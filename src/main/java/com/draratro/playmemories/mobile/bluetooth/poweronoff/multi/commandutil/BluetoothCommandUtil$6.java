package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

import com.draratro.playmemories.mobile.bluetooth.control.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.bluetooth.workaround.ISomcBondingErrorAvoiderCallback;

/**
 * The command utility's callback for the bonding workaround: the avoider connects through this$0
 * once the camera is bonded.
 */
public final class BluetoothCommandUtil$6 implements ISomcBondingErrorAvoiderCallback {
    public final BluetoothCommandUtil this$0;

    public BluetoothCommandUtil$6(final BluetoothCommandUtil commandUtil) {
        this.this$0 = commandUtil;
    }

    public void onStartCommandTimeout() {
        this$0.startCommandTimeout();
    }

    public void updateStatus(final AbstractBluetoothState abstractBluetoothState) {
        this$0.getBluetoothState().updateStatus(abstractBluetoothState);
    }
}
