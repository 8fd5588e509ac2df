/*
 * Handles OK on the BLE description dialog. It first saves sDoNotShowAgainBleInstruction under the
 * DoNotShowAgain_BleInstruction preference, then calls the wrapped OK listener with the same
 * dialog and button, so the choice is stored before the caller acts on the click.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class BluetoothAppUtil$3 implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener val$okListener;

    public BluetoothAppUtil$3(DialogInterface.OnClickListener onClickListener) {
        this.val$okListener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.DoNotShowAgain_BleInstruction, BluetoothAppUtil.sDoNotShowAgainBleInstruction);
        this.val$okListener.onClick(dialog, which);
    }
}
