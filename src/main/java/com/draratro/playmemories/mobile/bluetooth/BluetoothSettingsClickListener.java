/*
 * Handles a dialog button press by opening the system Bluetooth settings screen in a new task and
 * then finishing the activity given to the constructor. Neither the dialog nor the pressed button
 * index is used.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.DeviceSelectionActivity;

public final class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    /**
     * Only a DeviceSelectionActivity is accepted here, although the field holds it as a plain
     * Activity.
     */
    public BluetoothSettingsClickListener(@NonNull final DeviceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
