/*
 * Handles a dialog button press by opening the system location source settings in a new task, then
 * finishing the stored activity. Unlike the Bluetooth variant, any Activity is accepted here.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LocationSettingsClickListener(@NonNull final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
