/*
 * Handles an OK click by first saving sDoNotShowAgainLocationInfoTransferInstruction under the
 * DoNotShowAgain_LocationInfoTransferInstruction preference. It then passes the same dialog and
 * button to the wrapped listener, so the choice is stored before the caller acts on the click.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class BluetoothAppUtil$7 implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener val$okListener;

    public BluetoothAppUtil$7(DialogInterface.OnClickListener onClickListener) {
        this.val$okListener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.DoNotShowAgain_LocationInfoTransferInstruction, BluetoothAppUtil.sDoNotShowAgainLocationInfoTransferInstruction);
        this.val$okListener.onClick(dialog, which);
    }
}
