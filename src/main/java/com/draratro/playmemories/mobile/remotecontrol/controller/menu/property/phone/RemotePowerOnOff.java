/*
 * Backs a menu entry that leads to PowerOnOffActivity instead of editing a camera value. When the
 * DoNotShowAgain_BleInstruction preference is set, onSelected goes straight there. Otherwise it
 * first shows a BLE description dialog whose yes button makes the same switch through
 * showBlePowerOnOffActivity and whose no button only traces. The switch finishes all function
 * contexts, starts the new activity from mContext and finishes mActivity from the base class;
 * destroy closes any description dialog still held.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class RemotePowerOnOff extends AbstractProperty {
    /**
     * The activity used for the preference lookup, the isFinishing checks and for starting
     * PowerOnOffActivity.
     */
    public Activity mContext;
    /**
     * Holds the description dialog once it has been created and until destroy runs; otherwise it
     * is null.
     */
    public CommonCheckBoxDialog mAlertDialog;
    /**
     * Keeps the callback from the latest onSelected call.
     */
    public AbstractProperty.IPropertyCallback mCallback;

    public RemotePowerOnOff(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        CommonCheckBoxDialog commonCheckBoxDialog = this.mAlertDialog;
        if (commonCheckBoxDialog == null) {
            return;
        }
        commonCheckBoxDialog.dismiss();
        // Clearing the field makes a second destroy call a no-op.
        this.mAlertDialog = null;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // Reports an empty string rather than reading a value from the key.
        return "";
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        this.mCallback = callback;
        Activity activity = this.mContext;
        // Reads the flag from the default shared preferences and treats a missing entry as false,
        // so the dialog keeps being shown until that flag is stored as true.
        if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(activity), EnumSharedPreference.DoNotShowAgain_BleInstruction, "defaultSharedPreference", false)) {
            // Skips the switch when the activity is already finishing, so no new activity is
            // started from it.
            if (activity.isFinishing()) {
                return;
            }
            StringsKt__AppendableKt.trace();
            ContextManager.sInstance.finishAllFunctionContexts();
            activity.startActivity(new Intent(activity, (Class<?>) PowerOnOffActivity.class));
            this.mActivity.finish();
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(final DialogInterface dialog, final int which) {
                RemotePowerOnOff.this.showBlePowerOnOffActivity();
            }
        };
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(final DialogInterface dialog, final int which) {
                // Declining only traces; no navigation takes place.
                StringsKt__AppendableKt.trace();
            }
        };
        // Kept in a field so destroy can dismiss the dialog if the property is torn down while it
        // is open.
        this.mAlertDialog = BluetoothAppUtil.createBleDescriptionDialog(yesListener, noListener, activity);
        this.mAlertDialog.show();
    }

    /**
     * Makes the same switch as the preference-set branch of onSelected, again skipping it when
     * mContext is finishing. It finishes all function contexts before starting PowerOnOffActivity
     * and finishes mActivity last.
     */
    public final void showBlePowerOnOffActivity() {
        Activity activity = this.mContext;
        if (activity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        ContextManager.sInstance.finishAllFunctionContexts();
        activity.startActivity(new Intent(activity, (Class<?>) PowerOnOffActivity.class));
        this.mActivity.finish();
    }
}
