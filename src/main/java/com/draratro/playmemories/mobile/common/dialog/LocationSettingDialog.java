package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.draratro.playmemories.mobile.R;

/**
 * From Android 6 on, Wi-Fi scans find no camera while location is off: this asks to turn it on,
 * and its button opens the system location settings over the calling screen.
 */
public final class LocationSettingDialog {
    private LocationSettingDialog() {
    }

    public static AlertDialog create(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_blit_ask_to_turn_on_location_service)
                .setPositiveButton(R.string.STRID_conect_fail_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }
}
