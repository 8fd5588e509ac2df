/*
 * Handles the caution dialog's negative button: it counts the move in analytics when
 * CameraManagerUtil.isSingleMode() holds, opens the system Wi-Fi settings and finishes the calling
 * activity.
 */
package com.draratro.playmemories.mobile.wifi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class WifiCautionDialog$1 implements DialogInterface.OnClickListener {
    public final Activity val$activity;

    public WifiCautionDialog$1(final WifiCautionDialog dialog, final Activity activity) {
        this.val$activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (CameraManagerUtil.isSingleMode()) {
            StringsKt__AppendableKt.trace();
            Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfMovedToOsWiFiSetting);
        }
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK runs the settings screen in its own task, apart from the activity
        // that is finished next.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.val$activity.startActivity(intent);
        // The calling screen closes right after the settings screen is started.
        this.val$activity.finish();
    }
}
