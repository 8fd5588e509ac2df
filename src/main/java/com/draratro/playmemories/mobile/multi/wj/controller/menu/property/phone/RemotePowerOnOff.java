/*
 * Menu action that leads to the Bluetooth remote power on/off screen. onSelected keeps the menu
 * callback and, unless the instruction is marked not to show again, first shows a Bluetooth
 * description dialog. Confirming that dialog, or skipping it, leads to
 * transitBleRemotePowerOnOffScreen, while the dialog's other button only closes the menu. The
 * transition closes the menu, then either opens PowerOnOffActivity when Bluetooth is enabled or
 * asks the system to enable it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class RemotePowerOnOff extends AbstractAggregatedProperty {
    /**
     * Null until the description dialog is first created. destroy clears it, while dismiss keeps
     * it.
     */
    public CommonCheckBoxDialog mAlertDialog;
    /**
     * Kept because the dialog buttons and transitBleRemotePowerOnOffScreen call onClose later, so
     * it must be set before either of them runs.
     */
    public IAggregatedPropertyCallback mCallback;
    public Activity mContext;

    public RemotePowerOnOff(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        CommonCheckBoxDialog commonCheckBoxDialog = this.mAlertDialog;
        if (commonCheckBoxDialog != null) {
            commonCheckBoxDialog.dismiss();
            this.mAlertDialog = null;
        }
    }

    @Override
    public final void dismiss() {
        CommonCheckBoxDialog commonCheckBoxDialog = this.mAlertDialog;
        if (commonCheckBoxDialog != null) {
            commonCheckBoxDialog.dismiss();
        }
    }

    @Override
    public final String getCurrentValueAsString() {
        return "";
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        this.mCallback = iAggregatedPropertyCallback;
        Activity activity = this.mContext;
        // The helper gets DoNotShowAgain_BleInstruction, the defaultSharedPreference name and a
        // false default. A true result skips the description dialog and goes straight to the
        // transition.
        if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(activity), EnumSharedPreference.DoNotShowAgain_BleInstruction, "defaultSharedPreference", false)) {
            transitBleRemotePowerOnOffScreen();
        } else if (activity.isFinishing()) {
        } else {
            // A finishing activity gets no dialog. Otherwise, the positive choice continues to the
            // transition, and the negative choice only closes the menu through the stored
            // callback.
            CommonCheckBoxDialog createBleDescriptionDialog = BluetoothAppUtil.createBleDescriptionDialog(new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    RemotePowerOnOff.this.transitBleRemotePowerOnOffScreen();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    RemotePowerOnOff.this.mCallback.onClose();
                }
            }, activity);
            // Stored so that dismiss and destroy can close it.
            this.mAlertDialog = createBleDescriptionDialog;
            createBleDescriptionDialog.show();
        }
    }

    public final void transitBleRemotePowerOnOffScreen() {
        Context context = this.mContext;
        ComponentActivity wifiActivity = ContextManager.sInstance.getWifiActivity();
        // The menu is closed before either branch runs, so it closes even when the final branch
        // only asserts.
        this.mCallback.onClose();
        if (BluetoothAppUtil.isBleEnabled()) {
            Intent intent = new Intent(context, PowerOnOffActivity.class);
            // The extra tells PowerOnOffActivity whether the primary camera's model is a PTP-IP
            // camera, so getPrimaryCamera must return a camera here.
            intent.putExtra("extra_is_ptpip_device", EnumControlModel.isPtpIpCamera(this.mCameraManager.getPrimaryCamera().mModel));
            context.startActivity(intent);
            // The current activity finishes only after the power screen has been launched.
            this.mActivity.finish();
        } else if (wifiActivity != null) {
            // Asks the system to turn Bluetooth on. The result returns to wifiActivity's
            // onActivityResult with request code 11, and the current activity stays open.
            wifiActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 11);
        } else {
            // Reached only when Bluetooth is off and ContextManager has no wifi activity.
            AdbAssert.shouldNeverReachHere();
        }
    }
}
