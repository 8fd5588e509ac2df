/*
 * Callback for a one-shot camera operation tied to one access point entry, apInfo, given at
 * construction. On failure it closes the progress dialog and shows the error dialog. On success it
 * stores apInfo.mCameraStatus under the SSID key and the security value's mString under the
 * security key in shared preferences. It then sets App.mInstance.mCameraApPass to
 * apInfo.mShootMode, closes the progress dialog and opens the first confirm dialog of the chain.
 * Later steps of that chain are decided by `$10`.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.app.Activity;
import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.cache.GetEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAccessPointSecurity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiCameraControlSetting$9 implements ICameraOneShotOperationCallback {
    public final MultiCameraControlSetting setting;
    public final GetEvent apInfo;

    public MultiCameraControlSetting$9(final MultiCameraControlSetting setting, final GetEvent apInfo) {
        this.setting = setting;
        this.apInfo = apInfo;
    }

    @Override
    public final void executionFailed(BaseCamera cameraRemote, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
        // Both paths dismiss mProgressDialog, so the spinner is gone whichever way the operation
        // ends.
        setting.mProgressDialog.dismiss();
        MultiCameraControlSetting.showErrorDialog(setting);
    }

    @Override
    public final void operationExecuted(BaseCamera cameraRemote, EnumCameraOneShotOperation operation, Object object) {
        final Context context = setting.mContext;
        // Store the access point info
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.SavedAccessPointInfo_Ssid, apInfo.mCameraStatus);
        // apInfo.mAvailableApiList must hold an EnumAccessPointSecurity here, or the cast throws
        // ClassCastException; by then the SSID has already been written.
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.SavedAccessPointInfo_Security, ((EnumAccessPointSecurity) apInfo.mAvailableApiList).mString);
        App.mInstance.mCameraApPass = apInfo.mShootMode;
        setting.mProgressDialog.dismiss();
        // A new flag for the `$10` listener, so this dialog's first click is the only one that
        // acts.
        final AtomicBoolean transitioning = new AtomicBoolean(false);
        setting.mConfirmDialog = new ConfirmDialog();
        MultiCameraControlSetting$10 listener = new MultiCameraControlSetting$10(setting, transitioning);
        String string = context.getResources().getString(R.string.STRID_multi_cam_control_settings);
        String string2 = context.getResources().getString(R.string.STRID_settings_completed);
        String string3 = context.getResources().getString(R.string.STRID_multi_other_cam_suggestion);
        // The two texts are separated by one blank line, built from two line separators.
        String message = string2 + System.getProperty("line.separator") + System.getProperty("line.separator") + string3;
        String string4 = context.getResources().getString(R.string.STRID_CMN_YES);
        String string5 = context.getResources().getString(R.string.STRID_CMN_NO);
        setting.mConfirmDialog.show((Activity) context, string, message, false, string4, string5, setting.mKeyListener, listener);
    }
}
