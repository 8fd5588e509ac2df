/*
 * Copies a checkbox state into BluetoothAppUtil.sDoNotShowAgainLocationInfoTransferInstruction
 * each time the box is ticked or cleared.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.widget.CompoundButton;

public final class BluetoothAppUtil$6 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BluetoothAppUtil.sDoNotShowAgainLocationInfoTransferInstruction = isChecked;
    }
}
