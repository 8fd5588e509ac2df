/*
 * Turns a menu entry into a launcher for the Bluetooth remote power on/off screen rather than a
 * value picker. onSelected stores the menu callback, then either shows a BLE description dialog
 * first or goes straight to transitBleRemotePowerOnOffScreen. Both dialog buttons end by closing
 * the menu through that stored callback. The transition starts PowerOnOffActivity and finishes the
 * current activity when Bluetooth is enabled; otherwise it asks the Wi-Fi activity to request that
 * Bluetooth be turned on. mAlertDialog is the only dialog state, and destroy releases it.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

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
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class RemotePowerOnOff extends AbstractAggregatedProperty {
    /**
     * Non-null only from the moment onSelected shows a description dialog until destroy dismisses
     * and clears it.
     */
    public CommonCheckBoxDialog mAlertDialog;
    /**
     * Reassigned on every onSelected; transitBleRemotePowerOnOffScreen and the second dialog
     * button both call onClose on it, so it must be set before either runs.
     */
    public IAggregatedPropertyCallback mCallback;
    public Activity mContext;

    public RemotePowerOnOff(final Activity context, final IMultipleCameraManager multipleCameraManager, final IPropertyKey key, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(context, multipleCameraManager, key, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        if (this.mAlertDialog != null) {
            this.mAlertDialog.dismiss();
            this.mAlertDialog = null;
        }
    }

    @Override
    public final String getCurrentValueAsString() {
        // Returns an empty string because this entry triggers an action and holds no value to
        // display.
        return "";
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback mCallback) {
        // Stored before any branch because the dialog buttons run later and still need it to close
        // the menu.
        this.mCallback = mCallback;
        // Show the BLE instruction dialog first unless the user chose not to see it again
        if (!Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(this.mContext), EnumSharedPreference.DoNotShowAgain_BleInstruction, "defaultSharedPreference", false)) {
            // When the activity is finishing, no dialog is created and onClose is not called
            // either.
            if (this.mContext.isFinishing()) {
                return;
            }
            this.mAlertDialog = BluetoothAppUtil.createBleDescriptionDialog(new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(final DialogInterface dialogInterface, final int which) {
                    // First listener passed to createBleDescriptionDialog: continues to the power
                    // screen, and that method closes the menu itself.
                    RemotePowerOnOff.this.transitBleRemotePowerOnOffScreen();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(final DialogInterface dialogInterface, final int which) {
                    // Second listener only closes the menu and launches nothing.
                    RemotePowerOnOff.this.mCallback.onClose();
                }
            }, this.mContext);
            this.mAlertDialog.show();
            return;
        }
        this.transitBleRemotePowerOnOffScreen();
    }

    public final void transitBleRemotePowerOnOffScreen() {
        final Context mContext = this.mContext;
        final ComponentActivity wifiActivity = ContextManager.sInstance.getWifiActivity();
        // The menu is closed before branching, so it closes even when no screen is launched and
        // the assertion below is reached.
        this.mCallback.onClose();
        if (BluetoothAppUtil.isBleEnabled()) {
            final Intent intent = new Intent(mContext, PowerOnOffActivity.class);
            // Tells the launched screen whether the primary camera's model is a PTP-IP camera.
            intent.putExtra("extra_is_ptpip_device", EnumControlModel.isPtpIpCamera(this.mCameraManager.getPrimaryCamera().mModel));
            mContext.startActivity(intent);
            // Finishing the current activity after startActivity leaves the power screen in its
            // place.
            this.mActivity.finish();
            return;
        }
        if (wifiActivity != null) {
            // Ask the user to turn Bluetooth on
            wifiActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 11);
            return;
        }
        // Reached only when Bluetooth is off and no Wi-Fi activity is available; nothing is
        // launched in that case.
        AdbAssert.shouldNeverReachHere();
    }
}
