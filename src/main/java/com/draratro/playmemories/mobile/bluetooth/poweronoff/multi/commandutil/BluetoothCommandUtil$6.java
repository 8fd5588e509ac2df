package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

import com.draratro.playmemories.mobile.bluetooth.control.state.AbstractBluetoothState;
import com.draratro.playmemories.mobile.bluetooth.workaround.ISomcBondingErrorAvoiderCallback;

/**
 * The bonding workaround's callback: the avoider connects through this$0 once the camera is bonded;
 * the command utility gives the bodies of the two calls below.
 */
public abstract class BluetoothCommandUtil$6 implements ISomcBondingErrorAvoiderCallback {
    public final BluetoothCommandUtil this$0;

    public BluetoothCommandUtil$6(final BluetoothCommandUtil commandUtil) {
        this.this$0 = commandUtil;
    }

    public abstract void onStartCommandTimeout();

    public abstract void updateStatus(AbstractBluetoothState state);
}
