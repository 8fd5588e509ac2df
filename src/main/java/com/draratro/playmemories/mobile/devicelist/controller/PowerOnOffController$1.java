/*
 * Click handler for the power on/off entry on the device list: it opens PowerOnOffActivity, first
 * showing a BLE description dialog unless the DoNotShowAgain_BleInstruction preference is set. The
 * dialog is kept in the controller's mDialog and cleared on dismiss, so a repeated tap while it is
 * showing does nothing and a later tap builds a new one.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class PowerOnOffController$1 extends CustomOnClickListener {
    public final PowerOnOffController this$0;

    public PowerOnOffController$1(final PowerOnOffController powerOnOffController, WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        this.this$0 = powerOnOffController;
    }

    @Override
    public final void doOnClickAction() {
        final PowerOnOffController powerOnOffController = this.this$0;
        // Nothing is started or shown once the hosting activity is finishing.
        if (powerOnOffController.mContext.isFinishing()) {
            return;
        }
        CommonCheckBoxDialog commonCheckBoxDialog = powerOnOffController.mDialog;
        if (commonCheckBoxDialog != null && commonCheckBoxDialog.isShowing()) {
            return;
        }
        boolean doNotShowAgain = false;
        // The preference is read with false as its default, so the dialog keeps appearing until
        // that flag has been stored as true.
        if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(powerOnOffController.mContext), EnumSharedPreference.DoNotShowAgain_BleInstruction, "defaultSharedPreference", false)) {
            doNotShowAgain = true;
        }
        if (doNotShowAgain) {
            StringsKt__AppendableKt.trace();
            Intent intent = new Intent(powerOnOffController.mContext, PowerOnOffActivity.class);
            // The extra is added only when the activity's simple class name is exactly
            // WiFiActivity; a subclass with a different name gets no extra.
            if (WiFiActivity.class.getSimpleName().equals(powerOnOffController.mContext.getClass().getSimpleName())) {
                intent.putExtra("FROM_WIFI_ACTIVITY", true);
            }
            powerOnOffController.mContext.startActivity(intent);
            return;
        }
        // The first listener opens PowerOnOffActivity the same way as the direct path above; the
        // second does nothing, so that choice only closes the dialog.
        powerOnOffController.mDialog = BluetoothAppUtil.createBleDescriptionDialog(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                StringsKt__AppendableKt.trace();
                Intent intent2 = new Intent(powerOnOffController.mContext, PowerOnOffActivity.class);
                if (WiFiActivity.class.getSimpleName().equals(powerOnOffController.mContext.getClass().getSimpleName())) {
                    intent2.putExtra("FROM_WIFI_ACTIVITY", true);
                }
                powerOnOffController.mContext.startActivity(intent2);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        }, powerOnOffController.mContext);
        powerOnOffController.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Locking on the controller and nulling mDialog lets the next click create a fresh
                // dialog instead of returning early.
                synchronized (powerOnOffController) {
                    if (powerOnOffController.mDialog != null) {
                        powerOnOffController.mDialog.dismiss();
                        powerOnOffController.mDialog = null;
                    }
                }
            }
        });
        powerOnOffController.mDialog.show();
    }
}
