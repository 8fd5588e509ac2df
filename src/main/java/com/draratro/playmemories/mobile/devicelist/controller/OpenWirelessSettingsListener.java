/*
 * Dialog button handler that opens the system wireless settings screen and then finishes the
 * activity held by the given TetheringMultiGuideDialog.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class OpenWirelessSettingsListener implements DialogInterface.OnClickListener {
    private final TetheringMultiGuideDialog dialog;

    public OpenWirelessSettingsListener(final TetheringMultiGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the guide dialog's mActivity, not the clicked DialogInterface, so mActivity must be
        // set before any click arrives.
        this.dialog.mActivity.startActivity(intent);
        this.dialog.mActivity.finish();
    }
}
