/*
 * Handles the remote power on/off item, which leads to PowerOnOffActivity instead of changing a
 * value in place. onSelected stores the caller's callback. If the saved do-not-show-again flag for
 * the BLE instructions is set, it goes straight to the power screen; otherwise it shows a
 * description dialog. That dialog's two listeners call back through RemotePowerOnOff$1, which
 * opens the power screen, and RemotePowerOnOff$2, which closes. mCallback is shared by these paths
 * and is set by onSelected before either can run.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class RemotePowerOnOff extends AbstractProperty {
    /**
     * Replaced on every onSelected and read later by showBlePowerOnOffActivity and
     * RemotePowerOnOff$2.
     */
    public IPropertyCallback mCallback;
    /**
     * Stays null until the description dialog is shown. destroy clears it after dismissing, while
     * dismiss leaves it set.
     */
    public CommonCheckBoxDialog mAlertDialog;
    public Activity mContext;

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // This item shows no value text beside its label, so an empty string is returned.
        return "";
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        CommonCheckBoxDialog alertDialog;

        mCallback = callback;

        // The flag is read with a default of false, so when nothing is stored yet the description
        // dialog is shown.
        if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(mContext), EnumSharedPreference.DoNotShowAgain_BleInstruction, "defaultSharedPreference", false)) {
            showBlePowerOnOffActivity();
        } else {

            // When the activity is finishing, nothing is shown and mAlertDialog keeps its previous
            // value.
            if (!mContext.isFinishing()) {
                alertDialog = BluetoothAppUtil.createBleDescriptionDialog(new RemotePowerOnOff$1(this), new RemotePowerOnOff$2(this), mContext);
                mAlertDialog = alertDialog;
                alertDialog.show();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        AppCompatDialog alertDialog;

        alertDialog = mAlertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            // Cleared so a later destroy or dismiss skips the already dismissed dialog.
            mAlertDialog = null;
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Does nothing if the activity is finishing. Otherwise it closes the callback, finishes all
     * function contexts, starts the power screen and then finishes the activity, in that order.
     */
    public final void showBlePowerOnOffActivity() {
        Activity activity;
        Intent intent;

        activity = this.mContext;
        if (activity.isFinishing()) {
            return;
        }

        mCallback.onClose();
        ContextManager.sInstance.finishAllFunctionContexts();
        intent = new Intent(activity, PowerOnOffActivity.class);
        // The extra_is_ptpip_device flag is set to true for the started activity to read.
        intent.putExtra("extra_is_ptpip_device", true);
        activity.startActivity(intent);
        this.mActivity.finish();
    }

    public RemotePowerOnOff(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
    }
}
