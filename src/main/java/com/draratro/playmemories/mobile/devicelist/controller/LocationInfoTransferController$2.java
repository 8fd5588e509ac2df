/*
 * Click handler for the location-info-transfer row. It ignores the click when the activity is gone
 * or finishing, or when the description dialog is already showing. Outside China it stops with an
 * error dialog if Google Play services is unavailable. If the do-not-show-again check passes, it
 * opens SettingActivity directly. Otherwise it shows a checkbox dialog explaining the feature,
 * whose OK button leads to SettingActivity.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil$6;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil$7;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class LocationInfoTransferController$2 extends CustomOnClickListener {
    public final LocationInfoTransferController this$0;

    @Override
    public final void doOnClickAction() {
    final LocationInfoTransferController controller = this$0;
    // A null or finishing activity means there is nothing to launch from, so the click is dropped.
    if (controller.mContext == null || controller.mContext.isFinishing()) {
        return;
    }

    // Stops a second description dialog from stacking on top of one that is still open.
    if (controller.mBleDescriptionDialog != null && controller.mBleDescriptionDialog.isShowing()) {
        return;
    }

    // In China this check is skipped, and the flow continues without Google Play services.
    if (!CommonLocationSettingUtil.isChina() && !GooglePlayServicesSettingUtil.isAvailable()) {
        // Google Play が利用可能ではない場合先にチェックを行う。
        GooglePlayServicesSettingUtil.showErrorDialog(controller.mWiFiActivity);
        return;
    }

    // 次回以降、表示しないが設定されている場合は、「ロケーション送信」が設定された SettingActivity へ、
    final WiFiActivity context = controller.mContext;
    // Skips the explanation dialog when the DoNotShowAgain_LocationInfoTransferInstruction check
    // passes.
    if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(context), EnumSharedPreference.DoNotShowAgain_LocationInfoTransferInstruction, "defaultSharedPreference", false)) {
        // 「ロケーション送信」設定画面に遷移する
        context.startActivity(new Intent(context, SettingActivity.class));
        return;
    }

    final DialogInterface.OnClickListener settingListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // 「ロケーション送信」設定画面に遷移する
            final Context context = controller.mContext;
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    };
    // Cancel only closes the dialog.
    final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // do nothing.
        }
    };
    final String title = context.getString(R.string.STRID_location_info_transfer);
    final String message = context.getString(R.string.STRID_location_info_transfer_description2);
    final String checkBoxText = context.getString(R.string.do_not_show_again);
    final String positiveText = context.getString(R.string.ok);
    final String negativeText = context.getString(R.string.btn_cancel);
    // Resets the static flag before building the dialog, so each new dialog is created with false
    // as its initial checkbox value.
    BluetoothAppUtil.sDoNotShowAgainLocationInfoTransferInstruction = false;
    // Stored in the controller so that the isShowing check above can see it on the next click.
    controller.mBleDescriptionDialog = new CommonCheckBoxDialog(context, title, message, checkBoxText,
            new BluetoothAppUtil$6(),
            Boolean.valueOf(BluetoothAppUtil.sDoNotShowAgainLocationInfoTransferInstruction), positiveText,
            new BluetoothAppUtil$7(settingListener), negativeText, cancelListener, null);
    controller.mBleDescriptionDialog.show();

    }

    /**
     * Passes the activity to the base listener and keeps the controller, whose fields are read on
     * every click.
     */
    public LocationInfoTransferController$2(final LocationInfoTransferController controller, final WiFiActivity activity) {
    super(activity);
    this.this$0 = controller;
    }
}
