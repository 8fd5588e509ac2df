/*
 * Shows a do-not-show-again notice built from the ask-to-turn-off-Bluetooth string when the screen
 * was opened with FROM_WIFI_ACTIVITY set to true, and takes the notice down when the screen stops.
 * onCreate asks DialogUtil for the dialog only if the intent has that extra, the activity is not
 * finishing and BLE is enabled. onStop dismisses whatever onCreate created.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;

import kotlin.text.StringsKt__AppendableKt;

public final class WifiPerformanceNoticeDialogController extends AbstractController {
    public CommonCheckBoxDialog mAlertDialog;

    public WifiPerformanceNoticeDialogController(final Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        final Activity activity = this.mActivity;
        final Intent intent = this.mActivity.getIntent();
        // If any one of these checks fails, mAlertDialog stays null and onStop does nothing.
        if (intent == null || !intent.getBooleanExtra("FROM_WIFI_ACTIVITY", false) || activity.isFinishing() || !BluetoothAppUtil.isBleEnabled()) {
            return;
        }

        this.mAlertDialog = DialogUtil.createDoNotShowAgainDialog(activity, R.string.STRID_ask_to_turn_off_bt, EnumSharedPreference.DoNotShowAgain_RemoteControllPerformanceCaution, null);
        // DialogUtil may return null, and then nothing is shown.
        if (this.mAlertDialog != null) {
            this.mAlertDialog.show();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        StringsKt__AppendableKt.trace();
        if (this.mAlertDialog == null) {
            return;
        }
        this.mAlertDialog.dismiss();
    }
}
