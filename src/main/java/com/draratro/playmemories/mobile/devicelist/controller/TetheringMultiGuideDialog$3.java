package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The settings button of the tethering multi guide: opens the phone's wireless (tethering)
 * settings as a new task and finishes the screen, as the access-point guide does for Wi-Fi.
 */
public final class TetheringMultiGuideDialog$3 implements DialogInterface.OnClickListener {
    public final TetheringMultiGuideDialog this$0;

    public TetheringMultiGuideDialog$3(final TetheringMultiGuideDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this$0.mActivity.startActivity(intent);
        this$0.mActivity.finish();
    }
}
